/*
 * Draws two clickable payback images, a wide button and a square icon, sized from ABDimens;
 * ContentScale.Fit keeps each drawable's aspect ratio inside that box.
 */
package com.lansafen.mobile.common.ui.widgets.payback

import com.lansafen.mobile.common.ui.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme

@Composable
fun PaybackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so its constraints bound the fixed size set next;
    // clickable follows size, so the tap area matches the image.
    Image(
        painter = painterResource(R.drawable.payback_button),
        contentDescription = null,
        modifier = modifier
            .size(ABDimens.paybackButtonWidth, ABDimens.paybackButtonHeight)
            .clickable(onClick = onClick),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun PaybackIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clickable precedes size here but still wraps the sized node, so taps again cover exactly the
    // square icon.
    Image(
        painter = painterResource(R.drawable.payback_icon_button),
        contentDescription = null,
        modifier = modifier
            .clickable(onClick = onClick)
            .size(ABDimens.paybackIconButtonSize, ABDimens.paybackIconButtonSize),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun PaybackButtonPreview() {
    LansafenTheme {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // 300 dp minus 32 dp padding per side leaves at most 236 dp for the button's own size
            // request.
            PaybackButton(modifier = Modifier.size(300.dp).padding(32.dp)) {}
        }
    }
}

@Composable
private fun PaybackIconButtonPreview() {
    LansafenTheme {
        PaybackIconButton() { }
    }
}
