/*
 * Supplies a ripple theme that takes its color from the app palette and takes its alpha from the
 * Material defaults for dark grey content.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.lansafen.mobile.common.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object GreyRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = ColorPalette.ripple

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        val isDarkTheme = isSystemInDarkTheme()
        // Passing the inverse of the system dark setting selects light-mode alpha values on a
        // light system theme and dark-mode values otherwise.
        return RippleTheme.defaultRippleAlpha(Color.DarkGray, !isDarkTheme)
    }
}
