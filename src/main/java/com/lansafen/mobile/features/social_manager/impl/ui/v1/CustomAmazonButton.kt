/*
 * Draws a fixed-size clickable Amazon image. A click runs the caller's action only when the button
 * is enabled and the network check passes. When enabled but offline, it reports a no-internet
 * message through onError.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v1

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.social_manager.impl.R

@Composable
fun CustomAmazonButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isNetworkAvailable: () -> Boolean,
    onBtnClick: () -> Unit,
    onError: (String) -> Unit
) {
    // The string is resolved during composition because stringResource is composable and cannot be
    // called inside the click lambda.
    val errorNoInternet = stringResource(id = R.string.error_no_internet)
    Box(
        modifier = modifier
            .size(ABDimens.socialButtonSize)
    ) {
        ResourceImage(
            modifier = Modifier
                .clickable(
                    onClick = remember(enabled, isNetworkAvailable, onError, errorNoInternet, onBtnClick) {
                        {
                            // The image stays clickable even when enabled is false, and this check
                            // makes those clicks do nothing.
                            if (enabled) {
                                // Connectivity is checked at click time, so each tap sees the
                                // current network state.
                                if (!isNetworkAvailable()) {
                                    onError(errorNoInternet)
                                } else {
                                    onBtnClick.invoke()
                                }
                            }
                        }
                    }
                ),
            id = R.drawable.ic_amazon
        )
    }
}
