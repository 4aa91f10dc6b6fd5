/*
 * Draws an icon tinted with the given color. labelRes goes to ResourceIcon as its resource
 * argument.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.extensions.ResourceIcon

private class PaybackActionCodeRowBody(
    private val labelRes: Int,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ResourceIcon(labelRes, tint = color)
    }
}
