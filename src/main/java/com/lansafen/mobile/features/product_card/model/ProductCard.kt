/*
 * Holds one product's catalog data, including prices, stock, rating, options and labels.
 */
package com.lansafen.mobile.features.product_card.model

/**
 * Special price, minimum price and both tags are nullable, so callers must handle their absence.
 */
data class ProductCard(
    val id: String,
    val sku: String,
    val name: String,
    val brand: String,
    val applicationType: String,
    val isInStock: Boolean,
    val hasCustomOptions: Boolean,
    val rating: Float,
    val imageUrl: String,
    val regularPrice: Double,
    val specialPrice: Double?,
    val minimumPrice: Double?,
    val volumeTag: String?,
    val normPriceTag: String?,
    val options: List<ProductOption>,
    val labels: List<ProductLabel>
)
