/*
 * Returns the second hyphen-separated part of the locale: "en-US" gives "US", and "en" gives an
 * empty string.
 */
package com.lansafen.mobile.features.select_store.api.model

fun AppStore.getCountry(): String {
    val values = locale.split("-")
    return if (values.size > 1) values[1] else ""
}
