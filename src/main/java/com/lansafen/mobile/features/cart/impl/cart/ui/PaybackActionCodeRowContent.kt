/*
 * Renders PaybackActionCodeRow with a label, enabled and loading flags, an icon resource, a color
 * and a click callback, all captured at construction. invoke forwards them in that order, so a
 * change to either signature needs this call updated.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class PaybackActionCodeRowContent(
    private val label: String,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val iconRes: Int,
    private val color: Color,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaybackActionCodeRow(label,isEnabled,isLoading,iconRes,color,onClick)
    }
}
