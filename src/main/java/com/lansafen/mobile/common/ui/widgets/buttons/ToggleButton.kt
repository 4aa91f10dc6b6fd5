/*
 * Draws a text label in a bordered, padded box whose colours come from one of two styles, picked
 * by the checked flag. A preview shows both states. A tap reports the inverted flag to the caller,
 * which owns the state.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.roundedCorners
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextHeadline

@Composable
fun ToggleButton(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    checkedStyle: ToggleButtonStyle = ToggleButtonStyle(
        labelColor = ColorPalette.onPrimary,
        backgroundColor = ColorPalette.primary,
        borderColor = ColorPalette.primary
    ),
    uncheckedStyle: ToggleButtonStyle = ToggleButtonStyle(
        labelColor = ColorPalette.primary,
        backgroundColor = ColorPalette.surface,
        borderColor = ColorPalette.outline
    ),
    onCheckedChange: (Boolean) -> Unit
) {
    // The style is picked on each recomposition, so colours switch instantly and only once the
    // caller passes the new checked value back.
    val currentStyle = if (checked) checkedStyle else uncheckedStyle
    // Modifiers apply outside-in. The caller's modifier and roundedCorners wrap the click area,
    // border and fill. Padding follows background, so the fill covers the padded space around the
    // label as well as the label itself.
    Box(
        modifier = modifier
            .roundedCorners()
            .clickable { onCheckedChange(!checked) }
            .border(1.dp, currentStyle.borderColor)
            .background(currentStyle.backgroundColor, RectangleShape)
            .padding(horizontal = ABDimens.horizontalPadding, vertical = ABDimens.verticalPadding)
            .wrapContentSize()
    ) {
        TextHeadline(text = label, color = currentStyle.labelColor)
    }
}

/**
 * Renders one unchecked and one checked button side by side on the theme background. The handlers
 * are empty, so taps change nothing.
 */
@Preview
@Composable
private fun ToggleButtonPreview() {
    LansafenTheme {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(ABDimens.horizontalPadding)
        ) {
            ToggleButton(
                label = "Label",
                checked = false,
                onCheckedChange = {
                }
            )
            ToggleButton(
                label = "Label",
                checked = true,
                onCheckedChange = {
                }
            )
        }
    }
}
