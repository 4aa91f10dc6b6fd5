/*
 * Wishlist item data; qty is an Int that defaults to 1 when omitted.
 */
package com.lansafen.mobile.features.cart_manager.api.model

data class WishlistProduct(
    val productId: String,
    val qty: Int = 1,
    val sku: String,
    val price: Double,
    val name: String,
    val brand: String,
    val categoryPath: String = ""
)
