package com.lansafen.mobile.features.cart.impl.cart.model

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

/**
 * The coupon block of the cart: the applied codes and the state of the Apply button.
 */
data class CouponItem(
    val items: List<CartCouponCode> = emptyList(),
    val error: ButtonState = ButtonState.Cta,
    val isLoading: Boolean = false,
) {
    data class CartCouponCode(
        val name: String,
        val type: CouponCodeType,
        val isLoading: Boolean = false,
    ) {
        val couponCode: String get() = name

        enum class CouponCodeType { OTHERS, VOUCHER }
    }
}
