/*
 * Holds one updated cart line; qty is a Double, so fractional quantities fit.
 */
package com.lansafen.mobile.features.cart_manager.api.model

data class UpdateCartItemModel(
    val itemId: String,
    val sku: String,
    val qty: Double,
    val name: String,
    val price: Double,
    val productType: String
)
