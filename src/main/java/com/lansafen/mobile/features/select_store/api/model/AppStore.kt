/*
 * Holds one selectable store: display name, locale tag and code.
 */
package com.lansafen.mobile.features.select_store.api.model

data class AppStore(
    val name: String,
    val locale: String,
    val code: String
)
