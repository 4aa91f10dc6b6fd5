package com.lansafen.mobile.core.composition_locals

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Currency
import java.util.Locale

/**
 * Formatting and labels of the active store's region: locale for dates and numbers, currency for
 * prices, and the out-of-stock and release-date markers shown on products.
 */
data class StoreRegion(
    val locale: Locale,
    val currency: Currency,
    val labelEnabled: Boolean = true,
    val label: String = "Sold out",
    val releaseDateMarkersEnabled: Boolean = true,
    val releaseDateLabel: String = "Coming soon",
) {
    companion object {
        val DE = StoreRegion(locale = Locale.GERMANY, currency = Currency.getInstance("EUR"))
        val UA = StoreRegion(locale = Locale("uk", "UA"), currency = Currency.getInstance("UAH"))
        val DEFAULT = DE
    }
}

val LocalStoreRegion = staticCompositionLocalOf { StoreRegion.DEFAULT }
