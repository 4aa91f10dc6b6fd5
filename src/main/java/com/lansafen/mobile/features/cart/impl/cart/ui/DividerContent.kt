/*
 * Draws a Divider when invoked; it takes no inputs, so every instance renders the same.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable

private class DividerContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Divider()
    }
}
