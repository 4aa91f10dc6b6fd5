/*
 * Outcome of applying a Payback coupon: a success flag and an optional message.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class AddPaybackCouponResponseRemote(
    val success: Boolean,
    val message: String?,
)
