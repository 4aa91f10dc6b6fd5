/*
 * Stores a product's custom options in Room, one row per option id under a ProductPlainRoom
 * parent, removed by cascade when that parent is deleted.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Room cannot store a List column by itself, so the value list depends on the
 * ProductTypeConverters.
 */
@TypeConverters(ProductTypeConverters::class)
@Entity(
    tableName = "product_custom_option_table",
    foreignKeys = [ForeignKey(entity = ProductPlainRoom::class, parentColumns = ["productId"], childColumns = ["productParentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["productParentId", "productCustomOptionId"], unique = true)]
)
/**
 * productCustomOptionIdKey is the generated row key; productCustomOptionId is the option's own id,
 * unique only together with productParentId.
 */
data class ProductCustomOptionRoom(
    @PrimaryKey(autoGenerate = true)
    val productCustomOptionIdKey: Long,
    val productParentId: Long,
    val productCustomOptionId: Int,
    val productCustomOptionTitle: String,
    val productCustomOptionValues: List<ProductCustomOptionType>,
)
