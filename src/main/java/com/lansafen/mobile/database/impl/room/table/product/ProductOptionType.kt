/*
 * One choice within a product option, kept in ProductOptionRoom's list column.
 */
package com.lansafen.mobile.database.impl.room.table.product

data class ProductOptionType(
    val index: String,
    val label: String,
    val isInStock: Boolean,
    val imageUrl: String?,
    val colorHex: String?
)
