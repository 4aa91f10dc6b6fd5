/*
 * Holds a stored prefix entry, made of its label and whether it is the default.
 */
package com.lansafen.mobile.database.api.table

data class PrefixDatabase(
    val isDefault: Boolean,
    val label: String
)
