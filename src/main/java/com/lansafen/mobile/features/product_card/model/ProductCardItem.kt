/*
 * Holds a display-ready product entry whose price is split into current and previous values and
 * whose labels are an immutable list.
 */
package com.lansafen.mobile.features.product_card.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Data-class equality compares every field, including the contents of options and labels. The
 * sample constructor leaves options empty, exPrice and pricePerUnit null, and isPriceRange false,
 * so only its labels vary.
 */
data class ProductCardItem(
    val id: String,
    val sku: String,
    val imageUrl: String,
    val brand: String,
    val name: String,
    val volume: String,
    val applicationType: String,
    val isInStock: Boolean,
    val hasCustomOptions: Boolean,
    val rating: Float,
    val exPrice: Double?,
    val isPriceRange: Boolean,
    val currentPrice: Double,
    val pricePerUnit: String?,
    val options: List<ProductOption>,
    val labels: ImmutableList<ProductLabel>,
) {
    // Sample item with fixed demo values and the given labels
    constructor(labels: ImmutableList<ProductLabel>) : this("41250", "41250", "https://images.shop.example/media/catalog/product/cache/4374240bbf9e19bb9614498f37729a62/2/d/2d417972c90a16a9312a0e315c761c14f47ea86d_1.jpg", "Example Brand", "MAGIC FINISH Makeup Mousse", "30 ml", "Hals und Dekollete", true, true, 2.2f, null, false, 19.77, null, emptyList(), labels)
}
