/*
 * Renders PaybackCodeRow with the payback code, the enabled and loading flags, a nested composable
 * content slot and a click callback, all passed through unchanged.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable

private class PaybackCodeRowContent(
    private val paybackCode: String,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val content: @Composable () -> Unit,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaybackCodeRow(paybackCode,isEnabled,isLoading,content,onClick)
    }
}
