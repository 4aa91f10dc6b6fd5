/*
 * Wraps the Material Divider with app defaults: one dp thick, the palette divider color and no
 * start indent.
 */
package com.lansafen.mobile.common.ui.widgets.dividers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ColorPalette

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.divider,
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    // Arguments are passed by position, so their order must match Divider's parameter order.
    Divider(modifier, color, thickness, startIndent)
}
