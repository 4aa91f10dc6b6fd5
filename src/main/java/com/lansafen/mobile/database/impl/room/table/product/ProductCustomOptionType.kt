/*
 * One value of a custom option, kept in ProductCustomOptionRoom's list column.
 */
package com.lansafen.mobile.database.impl.room.table.product

data class ProductCustomOptionType(
    val title: String,
    val price: Double,
    val priceType: String,
    val optionTypeId: Int
)
