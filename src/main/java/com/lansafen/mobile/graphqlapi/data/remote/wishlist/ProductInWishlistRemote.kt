/*
 * Carries one wishlist product; content, brand and exPrice may be null, and the mapper fills every
 * other field with a non-null value.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

data class ProductInWishlistRemote(
    val id: String,
    val sku: String,
    val name: String,
    val normPrice: String,
    val content: String?,
    val brand: String?,
    val exPrice: Double?,
    val currentPrice: Double,
    val isInStock: Boolean,
    val imageUrl: String
)
