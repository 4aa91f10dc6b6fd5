/*
 * Parsing helpers that return null or a fallback instead of throwing on bad text.
 */
package com.lansafen.mobile.common.utils.strings

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parseDate(): Date? {
    return try {
        // Only ParseException is caught, so "2024/01/02" yields null.
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Null, "" and "abc" all fail toInt and return default.
 */
fun parseIntOrDefault(string: String?, default: Int): Int {
    return try {
        (string ?: "").toInt()
    } catch (e: NumberFormatException) {
        default
    }
}

fun isNotNullOrEmpty(string: String?): Boolean {
    return !string.isNullOrEmpty()
}

fun parseIntOrNull(string: String?): Int? {
    return try {
        (string ?: "").toInt()
    } catch (e: NumberFormatException) {
        null
    }
}
