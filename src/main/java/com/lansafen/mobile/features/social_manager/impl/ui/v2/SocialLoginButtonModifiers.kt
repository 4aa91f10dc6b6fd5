/*
 * Gives each social login button its square, rounded-corner shape and a click handler that gates
 * the action on an enabled flag and a network check.
 */
package com.lansafen.mobile.features.social_manager.impl.ui.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.features.social_manager.impl.R

fun Modifier.socialLoginButton(
    enabled: Boolean,
    isNetworkAvailable: () -> Boolean,
    onError: (error: String) -> Unit,
    onClick: () -> Unit
) = this.fillMaxSize()
    .aspectRatio(1f)
    .clip(RoundedCornerShape(2.dp))
    .composed {
        // composed is needed here because stringResource and remember must run inside a
        // composition.
        val noNetworkError = stringResource(id = R.string.error_check_network)
        // The lambda is keyed on every input, so it is rebuilt whenever any of them changes. For
        // example, enabled true with isNetworkAvailable() false calls onError with the no-network
        // text. With enabled false, the tap calls nothing.
        val onButtonClick = remember(enabled, isNetworkAvailable, onError, noNetworkError, onClick) {
            {
                if (enabled) {
                    if (isNetworkAvailable()) {
                        onClick()
                    } else {
                        onError(noNetworkError)
                    }
                }
            }
        }
        // Placed after clip, so the click indication stays inside the rounded corners.
        clickable(onClick = onButtonClick)
    }
