/*
 * Pairs a coupon code with its type, as listed in CartModel.usedCouponCodes.
 */
package com.lansafen.mobile.features.cart_manager.api.model

data class CartCouponCode(
    val code: String,
    val type: CartCouponType
)
