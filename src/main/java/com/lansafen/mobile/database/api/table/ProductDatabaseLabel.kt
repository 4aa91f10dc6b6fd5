/*
 * Label record whose text, type and percent are optional, while priority and isBadge are required.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseLabel(
    val text: String?,
    val type: String?,
    val percent: Double?,
    val priority: Int,
    val isBadge: Boolean
)
