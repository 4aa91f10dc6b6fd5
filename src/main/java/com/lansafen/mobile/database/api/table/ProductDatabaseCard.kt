/*
 * Immutable product record holding scalar price, stock and rating fields plus lists of option,
 * media and label records.
 */
package com.lansafen.mobile.database.api.table

/**
 * The generated equals compares the three lists element by element.
 */
data class ProductDatabaseCard(
    val id: Long,
    val sku: String,
    val name: String,
    val brand: String,
    val productType: String,
    val rating: Float?,
    val isInStock: Boolean,
    val availableQuantity: Double?,
    val regularPrice: Double?,
    val specialPrice: Double?,
    val volumeTag: String?,
    val basePrice: String?,
    val options: List<ProductDatabaseOption>,
    val media: List<ProductDatabaseMedia>,
    val labels: List<ProductDatabaseLabel>,
)
