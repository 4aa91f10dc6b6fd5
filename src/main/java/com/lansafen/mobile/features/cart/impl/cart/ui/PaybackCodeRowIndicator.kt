/*
 * Supplies the trailing indicator for a payback code row. While loading, it shows a circular
 * progress spinner sized to the theme icon size; otherwise it shows a close icon. The choice
 * depends only on the isLoading value fixed at construction.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.features.cart.impl.R

private class PaybackCodeRowIndicator(
    private val isLoading: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For example, isLoading = true draws a spinner with a 2 dp stroke in the loading color,
        // while false draws the cart close drawable.
        if (isLoading) {
            CircularProgressIndicator(modifier=Modifier.size(ABDimens.iconSize), color=ColorPalette.loadingIndicator, strokeWidth=2.dp)
        } else {
            // drawable resource id
            ResourceIcon(R.drawable.cart_close_icon)
        }
    }
}
