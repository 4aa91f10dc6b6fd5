/*
 * Runs as a keyboard action that first clears focus and then calls the done callback. It never
 * reads the scope it receives.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.text.KeyboardActionScope

private class PaybackCustomerNumberInputFieldKeyboardAction(
    private val onClearFocus: () -> Unit,
    private val onDone: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onClearFocus.invoke()
        onDone.invoke()
    }
}
