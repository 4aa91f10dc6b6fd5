package com.lansafen.mobile.common.utils.time

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Medium style; field order and month naming follow the given locale.
 */
fun Date.formatDate(locale: Locale): String {
    return DateFormat
        .getDateInstance(DateFormat.MEDIUM, locale)
        .format(this)
}

/**
 * Date for display, in the given locale's medium style.
 */
fun Date.toDisplayString(locale: Locale): String {
    return formatDate(locale)
}
