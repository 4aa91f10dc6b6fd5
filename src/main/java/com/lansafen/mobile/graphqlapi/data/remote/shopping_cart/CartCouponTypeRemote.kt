package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

/**
 * Kind of a coupon code used on the cart.
 */
enum class CartCouponTypeRemote {
    VOUCHER,
    OTHER
}
