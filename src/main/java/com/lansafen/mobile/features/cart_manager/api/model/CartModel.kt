/*
 * Whole-cart snapshot with lines, totals, coupons and Payback data; itemsQty is stored on its own,
 * so nothing here ties it to items.
 */
package com.lansafen.mobile.features.cart_manager.api.model

data class CartModel(
    val items: List<CartItemModel>,
    val itemsQty: Int,
    val totals: List<CartTotalModel>,
    val couponCode: String,
    val leftForFreeShipment: Double,
    val paybackNumber: String,
    val paybackPoint: Int,
    val paybackCoupons: List<String>,
    val paybackScrid: String?,
    val usedCouponCodes: List<CartCouponCode>
)
