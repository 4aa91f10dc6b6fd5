/*
 * Draws a square PayPal image button whose tap runs onClick only when enabled is true and
 * isNetworkAvailable returns true. If enabled is true but the network check fails, onError gets
 * the no-network message. Background and padding follow socialLoginButton in the chain, so they
 * fill the clipped rounded square and inset the image by socialButtonPadding.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.features.social_manager.impl.R

@Composable
fun CustomPayPalButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isNetworkAvailable: () -> Boolean,
    onClick: () -> Unit,
    onError: (error: String) -> Unit
) {
    ResourceImage(
        R.drawable.ic_social_paypal,
        modifier
            .socialLoginButton(
                enabled = enabled,
                isNetworkAvailable = isNetworkAvailable,
                onError = onError,
                onClick = onClick
            )
            .background(color = ColorPalette.payPalBackground, shape = RectangleShape)
            .padding(ABDimens.socialButtonPadding)
    )
}
