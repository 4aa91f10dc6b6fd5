/*
 * Renders nullable doubles as locale-aware text; formatCurrency reuses formatNumber with two fixed
 * fraction digits and appends the currency symbol, or "N/A" when the code cannot be resolved.
 */
package com.lansafen.mobile.common.ui.formatters

import com.lansafen.mobile.common.utils.logger.ABLogger
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Double?.formatNumber(locale: Locale, fractionDigits: Int, default: Double = 0.0): String {
    // A null receiver formats the default instead, so null with Locale.US and 2 digits gives
    // "0.00".
    if (this == null) return default.formatNumber(locale, fractionDigits)
    val formatter =
        NumberFormat.getInstance(locale).also {
            // Equal minimum and maximum fix the digit count, so 1.5 with 2 digits becomes "1.50".
            it.maximumFractionDigits = fractionDigits
            it.minimumFractionDigits = fractionDigits
        }
    return formatter.format(this)
}

fun Double?.formatCurrency(locale: Locale, currencyCode: String): String {
    return "${this.formatNumber(locale, 2)} ${
        try {
            (Currency.getInstance(currencyCode)).symbol
        } catch (e: Exception) {
            ABLogger.debugWithException("Failed to parse currency code '$currencyCode'", e)
            "N/A"
        }
    }"
}
