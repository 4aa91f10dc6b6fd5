/*
 * Dismiss handler that passes the text held in the state to onSubmit, reading it when invoked
 * rather than when built.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.MutableState

private class FullScreenDismissAction(
    private val state: MutableState<String>,
    private val onSubmit: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSubmit(state.value)
    }
}
