/*
 * Holds one store's settings as a value that cannot be changed after it is built: phone prefixes
 * and countries, the support hotline, password-reset and password-strength rules, delivery and
 * free-shipment settings, login-provider switches, the available stores and the sorting options.
 */
package com.lansafen.mobile.database.api.table

/**
 * Only the two hotline fields accept null, so every other field must be given. Data-class equality
 * compares every field, including each list element, so two configs that differ anywhere are
 * unequal.
 */
data class StoreConfigDatabase(
    val prefixList: List<String>,
    val countryList: List<CountryDatabase>,

    val supportHotlinePhone: String?,
    val supportHotlineWorkingHours: String?,

    val resetPasswordRequestWebsiteId: Int,
    val resetPasswordRequestTemplate: String,

    val passwordSecurityLevelMinPasswordLength: Int,
    val passwordSecurityLevelRequiredCharClassesNumber: Int,

    val isNewsletterSupported: Boolean,

    val estimatedDeliveryTimeInDays: Int,

    val isFreeShipmentEnabled: Boolean,
    val freeShipmentThreshold: Double,
    val freeShipmentCategoryIds: List<String>,
    val currencyCode: String,
    val activeLocale: String,
    val maxSaleQuantity: Int,
    val isPaybackEnabled: Boolean,
    val isAddressSuggestionEnabled: Boolean,
    val storeCode: String,
    val isProductSoldOutEnabled: Boolean,
    val productSoldOutText: String,
    val isPackStationSupported: Boolean,
    val discoveryContentfulPage: String,
    val isPayPalLoginEnabled: Boolean,
    val isAmazonLoginEnabled: Boolean,
    val isFacebookLoginEnabled: Boolean,
    val availableStores: List<StoreDatabase>,
    val sortingOptions: List<SortingOptionDatabase>,
)
