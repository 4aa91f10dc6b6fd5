package com.lansafen.mobile.features.cart.impl.cart.model

/**
 * One row of the cart summary, built from a CartModel total.
 */
data class CartSummaryItem(
    val type: Type,
    val title: String,
    val value: Double,
) {
    enum class Type { SUBTOTAL, DISCOUNT, TAX, GRAND_TOTAL }
}
