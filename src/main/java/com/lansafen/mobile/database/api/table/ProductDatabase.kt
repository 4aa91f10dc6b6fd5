/*
 * Holds a product as kept in the local database. It covers prices with an optional special-price
 * validity window, stock, media, options, labels and nested child products of the same shape.
 */
package com.lansafen.mobile.database.api.table

import java.util.Date

/**
 * createdTime and lastDetailedRequestTime default to the moment of construction, while copy()
 * keeps the existing times unless they are passed again. children defaults to an empty list.
 */
data class ProductDatabase(
    val id: Long,
    val sku: String,
    val name: String,
    val brand: String,
    val productType: String,
    val rating: Float?,
    val totalRatings: Int?,
    val media: List<ProductDatabaseMedia>,
    val description: String?,
    val additionalInfo: ProductDatabaseAdditionalInfo,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val categoryIds: List<Long>,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val specialPriceValidFrom: Date?,
    val specialPriceValidTo: Date?,
    val volumeTag: String?,
    val basePrice: String?,
    val configurations: List<ProductDatabaseConfiguration>,
    val options: List<ProductDatabaseOption>,
    val customOptions: List<ProductDatabaseCustomOption>,
    val children: List<ProductDatabase> = listOf(),
    val labels: List<ProductDatabaseLabel>,
    val isPaybackEnabled: Boolean,
    val paybackBasePoints: Int,
    val metaTitle: String,
    val storeUrls: List<ProductDatabaseStoreUrl>,
    val categoryPath: String?,
    val createdTime: Date? = Date(),
    val lastDetailedRequestTime: Date? = Date()
)
