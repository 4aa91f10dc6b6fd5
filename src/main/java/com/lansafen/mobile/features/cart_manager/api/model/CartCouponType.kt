package com.lansafen.mobile.features.cart_manager.api.model

/**
 * Kind of a coupon code used on the cart.
 */
enum class CartCouponType {
    VOUCHER,
    OTHER
}
