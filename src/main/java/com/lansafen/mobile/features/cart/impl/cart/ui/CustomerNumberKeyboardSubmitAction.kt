/*
 * Submits the customer number held in a shared MutableState. It hides the keyboard first if a
 * controller exists, then hands the text to onSubmit.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

private class CustomerNumberKeyboardSubmitAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: (String) -> Unit,
    private val customerNumberState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // Reading .value here picks up the text as it is at submit time, not at construction.
        onSubmit(customerNumberState.value)
    }
}
