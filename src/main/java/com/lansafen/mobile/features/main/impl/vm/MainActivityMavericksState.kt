/*
 * Holds the main activity's Mavericks state. The tab list starts empty, and the locale, currency
 * and sold-out settings start from the default store configuration until they are replaced.
 */
package com.lansafen.mobile.features.main.impl.vm

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.features.store_config.model.defaultConfiguration

data class MainActivityMavericksState(
    val mainTabs: List<MainTab> = emptyList(),
    val languageTag: String = defaultConfiguration.activeLocale,
    val currencyCode: String = defaultConfiguration.currencyCode,
    val isProductSoldOutEnabled: Boolean = defaultConfiguration.isProductSoldOutEnabled,
    val productSoldOutText: String = defaultConfiguration.productSoldOutText
) : MavericksState
