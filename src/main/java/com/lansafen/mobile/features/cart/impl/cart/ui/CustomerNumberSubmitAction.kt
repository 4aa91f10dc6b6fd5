/*
 * Passes the current customer number to onSubmit and leaves the keyboard alone. The state is read
 * only when invoked.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.MutableState

private class CustomerNumberSubmitAction(
    private val onSubmit: (String) -> Unit,
    private val customerNumberState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSubmit(customerNumberState.value)
    }
}
