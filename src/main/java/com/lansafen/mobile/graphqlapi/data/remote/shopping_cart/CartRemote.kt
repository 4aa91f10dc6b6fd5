/*
 * Holds the whole cart as mapped from the cart query: line items, totals, coupon and payback data.
 * Only paybackScrid is left nullable.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

data class CartRemote(
    val items: List<CartItemRemote>,
    val itemsQty: Int,
    val totals: List<CartTotalsRemote>,
    val couponCode: String,
    val leftForFreeShipment: Double,
    val paybackNumber: String,
    val paybackPoint: Int,
    val paybackCoupons: List<String>,
    val paybackScrid: String?,
    val usedCouponCodes: List<CartCouponCodeRemote>
)
