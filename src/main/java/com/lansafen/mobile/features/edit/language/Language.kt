/*
 * A selectable language: an optional display label plus a required value.
 */
package com.lansafen.mobile.features.edit.language

data class Language(
    val label: String?,
    val value: String,
)
