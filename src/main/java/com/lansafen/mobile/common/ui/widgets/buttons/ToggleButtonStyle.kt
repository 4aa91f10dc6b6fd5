/*
 * Holds the three colours a ToggleButton uses for one state.
 */
package com.lansafen.mobile.common.ui.widgets.buttons

import androidx.compose.ui.graphics.Color

data class ToggleButtonStyle(
    val labelColor: Color,
    val backgroundColor: Color,
    val borderColor: Color
)
