/*
 * Null or empty gives null; otherwise a missing scheme becomes "https:", e.g. "//cdn/x".
 */
package com.lansafen.mobile.graphqlapi.utils

internal fun String?.addHttpsScheme(): String? = when {
    this.isNullOrEmpty() -> null
    this.startsWith("http:").or(
        this.startsWith("https:")
    ) -> this
    else -> "https:$this"
}
