/*
 * Product fields for a wishlist entry, where content, brand and exPrice may be null.
 */
package com.lansafen.mobile.features.wishlist_manager.api.model

data class ProductInWishlist(
    val id: String,
    val sku: String,
    val name: String,
    val normPrice: String,
    val content: String?,
    val brand: String?,
    val exPrice: Double?,
    val currentPrice: Double,
    val isInStock: Boolean,
    val imageUrl: String,
)
