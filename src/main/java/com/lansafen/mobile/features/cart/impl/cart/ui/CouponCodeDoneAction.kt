/*
 * Acts as a keyboard action handler that ignores its scope and runs onDone strictly before
 * onDismiss.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.text.KeyboardActionScope

private class CouponCodeDoneAction(
    private val onDone: () -> Unit,
    private val onDismiss: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        onDone()
        onDismiss()
    }
}
