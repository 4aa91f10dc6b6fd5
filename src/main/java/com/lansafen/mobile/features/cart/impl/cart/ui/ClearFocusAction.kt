/*
 * Dismisses text input as a no-argument callback: it hides the software keyboard if one is
 * available, then clears focus.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private class ClearFocusAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // With force = false, focus that was captured is left in place rather than taken away.
        focusManager.clearFocus(force = false)
    }
}
