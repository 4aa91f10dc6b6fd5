/*
 * Renders HowToTextButton, passing on the click callback given at construction without wrapping
 * it.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable

private class HowToTextButtonContent(
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HowToTextButton(onClick)
    }
}
