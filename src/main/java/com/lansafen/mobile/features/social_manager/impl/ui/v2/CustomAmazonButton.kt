package com.lansafen.mobile.features.social_manager.impl.ui.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.features.social_manager.impl.R

@Composable
fun CustomAmazonButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isNetworkAvailable: () -> Boolean,
    onClick: () -> Unit, onError: (String) -> Unit
) {
    // Click handling, the enabled state and the network check go through the modifier rather than
    // to ResourceImage itself.
    ResourceImage(
        id = R.drawable.ic_amazon_btn_icon,
        modifier = modifier.socialLoginButton(
            onError = onError,
            onClick = onClick,
            isNetworkAvailable = isNetworkAvailable,
            enabled = enabled
        ),
        contentDescription = stringResource(id = R.string.common_amazon)
    )
}
