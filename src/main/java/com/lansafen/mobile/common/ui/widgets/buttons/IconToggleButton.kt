/*
 * Draws an icon button with a circular ripple, and picks its settings from a button state. It can
 * show one or two tinted icons, or hide them behind a spinner. IconToggleButton maps each
 * ButtonState to arguments for CustomIconButton, which does the drawing and click handling. Only
 * the Cta state passes the caller's onClick through. The other states pass an empty lambda, so
 * taps still ripple but do nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette

@Composable
fun CustomIconButton(
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    altIconResId: Int? = null,
    size: Dp = ABDimens.iconButtonSize,
    selected: Boolean = true,
    loading: Boolean = false,
    selectedTint: Color = ColorPalette.iconTint,
    unselectedTint: Color = ColorPalette.iconTint.copy(alpha = 0.2f),
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions so the ripple's pressed state is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // One tint is shared by both icons; by default the unselected tint is iconTint at 0.2 alpha.
    val tint = if (selected) selectedTint else unselectedTint

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(radius = size / 2),
                enabled = true,
                onClick = onClick
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.alpha(if (loading) 0f else 1f),
        ) {
            // Each icon is drawn only when its id is non-null; with both ids they sit side by
            // side, and with neither the row is empty.
            iconResId?.let {
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    tint = tint
                )
            }
            altIconResId?.let {
                Icon(
                    painter = painterResource(id = altIconResId),
                    contentDescription = null,
                    tint = tint
                )
            }
        }

        if (loading) {
            // The spinner is centred over the invisible row, and its colour ignores the selected
            // tint.
            CircularProgressIndicator(
                modifier = Modifier.size(ABDimens.progressIndicatorSize),
                color = ColorPalette.iconTint,
                strokeWidth = 1.5.dp,
            )
        }
    }
}

@Composable
fun IconToggleButton(
    modifier: Modifier = Modifier,
    iconResId: Int,
    successIconResId: Int = iconResId,
    state: ButtonState = ButtonState.Cta,
    onClick: () -> Unit = {},
) {
    when (state) {
        // A disabled look comes only from the faded tint, because the clickable stays enabled.
        ButtonState.Disabled -> CustomIconButton(
            iconResId = iconResId,
            modifier = modifier,
            onClick = { },
            selected = false
        )

        ButtonState.Cta -> CustomIconButton(
            iconResId = iconResId,
            modifier = modifier,
            onClick = onClick,
        )

        ButtonState.Progress -> CustomIconButton(
            iconResId = iconResId,
            loading = true,
            modifier = modifier,
            onClick = { }
        )

        // Success swaps in successIconResId, which defaults to iconResId, and colours it with
        // successTint.
        ButtonState.Success -> CustomIconButton(
            iconResId = successIconResId,
            modifier = modifier,
            selectedTint = ColorPalette.successTint,
            onClick = { },
        )
    }
}
