/*
 * Holds one applied coupon code and whether it counts as a voucher or as another kind.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class CartCouponCodeRemote(
    val code: String,
    val type: CartCouponTypeRemote
)
