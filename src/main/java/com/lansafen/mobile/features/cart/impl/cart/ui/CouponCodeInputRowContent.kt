/*
 * Holds the arguments for CouponCodeInputRow and renders it when invoked. It passes the coupon
 * submission state, the clear and submit callbacks, and the possibly null keyboard controller
 * through unchanged.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem

private class CouponCodeInputRowContent(
    private val couponCodeState: PaybackItem.SubmitCouponCodeState,
    private val onClear: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CouponCodeInputRow(couponCodeState,onClear,onSubmit,keyboardController)
    }
}
