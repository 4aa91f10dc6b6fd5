/*
 * Submits the coupon code held in a shared MutableState. It first hides the keyboard if a
 * controller exists, then passes the text to onSubmit.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

private class CouponCodeKeyboardSubmitAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: (String) -> Unit,
    private val couponCodeState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // The value is read at call time, so text typed after this action was created is still
        // sent.
        onSubmit(couponCodeState.value)
    }
}
