/*
 * Holds a store's display name, locale and code as plain strings.
 */
package com.lansafen.mobile.features.store_config.model

data class Store(
    val name: String,
    val locale: String,
    val code: String
)
