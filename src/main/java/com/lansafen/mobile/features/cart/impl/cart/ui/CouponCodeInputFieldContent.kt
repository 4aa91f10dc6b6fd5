/*
 * Wraps CouponCodeInputField as a composable function object. The text, modifier, enabled and
 * error flags, border width and three callbacks are fixed at construction, and invoke passes them
 * through by position.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CouponCodeInputFieldContent(
    private val couponCode: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val showError: Boolean,
    private val borderWidth: Float,
    private val onSubmit: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val onDone: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onSubmit and onDone share the type () -> Unit, so their order here decides which role
        // each callback plays.
        CouponCodeInputField(couponCode,modifier,enabled,showError,borderWidth,onSubmit,onValueChange,onDone)
    }
}
