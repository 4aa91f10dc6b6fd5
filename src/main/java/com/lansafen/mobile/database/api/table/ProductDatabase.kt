package com.lansafen.mobile.database.api.table

import java.util.Date

/**
 * createdTime and lastDetailedRequestTime default to construction time, not storage time. Pass
 * stored values explicitly when rebuilding a row.
 */
data class ProductDatabase(
    val id: Long,
    val sku: String,
    val name: String,
    val brand: String,
    val productType: String,
    val rating: Float?,
    val totalRatings: Int?,
    val media: List<Any>,
    val description: String?,
    val additionalInfo: ProductDatabaseAdditionalInfo,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val categoryIds: List<Any>,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val specialPriceValidFrom: Date?,
    val specialPriceValidTo: Date?,
    val volumeTag: String?,
    val basePrice: String?,
    val configurations: List<Any>,
    val options: List<Any>,
    val customOptions: List<Any>,
    val children: List<Any> = listOf(),
    val labels: List<Any>,
    val isPaybackEnabled: Boolean,
    val paybackBasePoints: Int,
    val metaTitle: String,
    val storeUrls: List<Any>,
    val categoryPath: String?,
    val createdTime: Date? = Date(),
    val lastDetailedRequestTime: Date? = Date()
)
