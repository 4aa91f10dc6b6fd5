/*
 * Result of an updated cart line: its ids, name, type, quantity and price.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class UpdateCartItemResponseRemote(
    val itemId: String,
    val sku: String,
    val qty: Double,
    val name: String,
    val price: Double,
    val productType: String
)
