/*
 * Sends the current coupon code to onSubmit without touching the keyboard. It reads the state only
 * when invoked, so recent edits are included.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.MutableState

private class CouponCodeSubmitAction(
    private val onSubmit: (String) -> Unit,
    private val couponCodeState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSubmit(couponCodeState.value)
    }
}
