/*
 * Gathers a store's settings into one value with read-only properties: nested configurations for
 * prefix and country selectors, support hotline, password reset and security level, shipment,
 * sorting and available stores, plus currency, locale, store code, maximum sale quantity and
 * Boolean feature switches.
 */
package com.lansafen.mobile.features.store_config.model

/**
 * Only supportHotlineConfiguration is nullable, so callers must handle a store that has no
 * hotline.
 */
data class StoreConfiguration(
    val prefixSelectorConfiguration: PrefixSelectorConfiguration,
    val countrySelectorConfiguration: CountrySelectorConfiguration,
    val supportHotlineConfiguration: SupportHotlineConfiguration?,
    val isNewsletterSupported: Boolean,
    val resetPasswordRequestConfiguration: ResetPasswordRequestConfiguration,
    val passwordSecurityLevelConfiguration: PasswordSecurityLevelConfiguration,
    val shipmentConfiguration: ShipmentConfiguration,
    val currencyCode: String,
    val sortingConfiguration: SortingConfiguration,
    val activeLocale: String,
    val maxSaleQuantity: Int,
    val isPaybackEnabled: Boolean,
    val isAddressSuggestionEnabled: Boolean,
    val storeCode: String,
    val isProductSoldOutEnabled: Boolean,
    val productSoldOutText: String,
    val isPackStationSupported: Boolean,
    val discoveryContentfulPage: String,
    val availableStores: AvailableStores,
    val isPayPalLoginEnabled: Boolean,
    val isAmazonLoginEnabled: Boolean,
    val isFacebookLoginEnabled: Boolean
)
