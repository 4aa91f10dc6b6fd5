/*
 * Renders CustomerNumberInputRow with arguments fixed at construction: the current number, the
 * clear and change callbacks, the enabled flag and an optional keyboard controller. Showing a
 * different number needs a new instance.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController

private class CustomerNumberInputRowContent(
    private val customerNumber: String,
    private val onClear: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val keyboardController: SoftwareKeyboardController?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomerNumberInputRow(customerNumber,onClear,onValueChange,enabled,keyboardController)
    }
}
