/*
 * Describes one cart line after mapping, with nullable server text, count and flag fields already
 * given defaults.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

/**
 * isTaxIncluded defaults to true and is not set by the cart mapper. originalPrice and
 * discountAmount may be null, while rowTotal and rowTotalInclTax are always present.
 */
data class CartItemRemote(
    val itemId: String,
    val sku: String,
    val qty: Double,
    val name: String,
    val availableQty: Int,
    val productType: String,
    val isTaxIncluded: Boolean = true,
    val originalPrice: Double?,
    val rowTotal: Double,
    val rowTotalInclTax: Double,
    val discountAmount: Double?,
    val imageUrl: String,
    val brand: String,
    val content: String,
    val applicationTypes: List<String>,
    val normPrice: String,
    val entityId: String,
    val isFreeItem: Boolean,
    val isFreeItemActive: Boolean,
    val hasOptions: Boolean,
    val categoryPath: String
)
