package com.lansafen.mobile.features.cart.impl.cart.model

/**
 * The Payback block of the cart. number is the registered card number (empty when none), state the
 * state of the coupon submit button, error the last refusal message.
 */
data class PaybackItem(
    val state: SubmitCouponCodeState = SubmitCouponCodeState.ENABLED,
    val number: String = "",
    val points: Int = 0,
    val hasCredit: Boolean = false,
    val coupons: List<PaybackCoupon> = emptyList(),
    val isLoading: Boolean = false,
    val error: String = "",
) {
    enum class SubmitCouponCodeState { ENABLED, IN_PROGRESS, DISABLED, LIMIT_EXCEEDED }

    data class PaybackCoupon(val code: String, val isActivated: Boolean)
}
