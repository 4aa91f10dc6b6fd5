/*
 * Holds a reduced projection of product_table columns for lighter reads. It is not an entity, so a
 * query must select columns whose names match these fields.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.TypeConverters
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import java.util.Date

/**
 * Only Date fields appear here, so just the date-time converter is registered.
 */
@TypeConverters(DateTimeTypeConverters::class)
data class ProductShortPlainRoom (
    val productId: Long,
    val productSku: String,
    val name: String,
    val brand: String,
    val productType: String?,
    val rating: Float?,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val volumeTag: String?,
    val basePrice: String?,
    val createdTime: Date,
    val lastDetailedRequestTime: Date?
)
