/*
 * Defines the Room entity for product_table, with one row per product keyed by productId and
 * holding price, stock, rating, payback and metadata columns. ProductRoom embeds this row, and
 * ProductShortPlainRoom reads a subset of these columns. Child tables such as the store URL table
 * point back to productId through productParentId.
 */
package com.lansafen.mobile.database.impl.room.table.product

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Index
import com.lansafen.mobile.database.impl.room.utils.DateTimeTypeConverters
import com.lansafen.mobile.database.impl.room.utils.ProductTypeConverters
import androidx.room.TypeConverters
import java.util.Date

/**
 * Room creates a unique index over productId and productSku together, so an insert that repeats
 * the pair fails or replaces according to the calling DAO's conflict strategy.
 */
@Entity(
    tableName = "product_table",
    indices = [Index(value = ["productId", "productSku"], unique = true)]
)
/**
 * Room cannot store Date or List values directly, so these converter classes must map the
 * timestamp fields and the children and categoryIds lists.
 */
@TypeConverters(DateTimeTypeConverters::class, ProductTypeConverters::class)
data class ProductPlainRoom (
    @PrimaryKey val productId: Long,
    val productSku: String,
    val name: String,
    val brand: String,
    val productType:String?,
    val rating: Float?,
    val totalRatings: Int?,
    val description: String?,
    val additionalInfoIngredients: String?,
    val additionalInfoUsageTips: String?,
    val additionalInfoDescription: String?,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val specialPriceValidFrom: Date?,
    val specialPriceValidTo: Date?,
    val volumeTag: String?,
    val basePrice: String?,
    val isPaybackEnabled: Boolean?,
    val paybackBasePoints: Int?,
    val metaTitle: String?,
    val categoryPath: String?,
    val createdTime: Date,
    val lastDetailedRequestTime: Date?,
    val children: List<Long?>?,
    val categoryIds: List<Long>?
)
