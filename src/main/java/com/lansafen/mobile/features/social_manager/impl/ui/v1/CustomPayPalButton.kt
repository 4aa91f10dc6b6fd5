/*
 * Renders a PayPal-coloured Compose button with no content that checks the supplied network
 * callback on each click, not during composition. If the check passes it calls onBtnClick;
 * otherwise it passes a localized connection-error message to onError. The click lambda is
 * remembered, so Button gets the same instance across recompositions.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v1

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.features.social_manager.impl.R

@Composable
fun CustomPayPalButton(
    // Function to modify the UI behavior
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // Network connection status.
    isNetworkAvailable: () -> Boolean,
    // On click button callback.
    onBtnClick: () -> Unit,
    // On error callback
    onError: (String) -> Unit,
) {
    // Get string for error message.
    val errorText = stringResource(id = R.string.common_network_connection_error_text)
    // Update paypal colors.
    val paypalColors = ButtonDefaults.buttonColors(
        backgroundColor = ColorPalette.payPalButtonBackground,
        disabledBackgroundColor = ColorPalette.payPalButtonBackground
    )
    // Keying remember on every captured value means the lambda is rebuilt whenever a caller passes
    // new callbacks or the message changes, so a click never runs stale ones.
    val onClick = remember(isNetworkAvailable, onBtnClick, onError, errorText) {
        {
            // Check for internet connection.
            if (isNetworkAvailable()) {
                onBtnClick()
            } else {
                onError(errorText)
            }
        }
    }
    // The disabled background is set to the enabled one, so enabled = false stops clicks without
    // changing the background colour.
    Button(
        modifier = modifier,
        enabled = enabled,
        colors = paypalColors,
        onClick = onClick,
        content = {}
    )
}
