/*
 * Product id and quantity that addAllToCart turns into WishlistProduct inputs.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

internal data class WishlistProductRemote(
    val productId: String,
    val qty: Int
)
