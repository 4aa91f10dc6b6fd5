/*
 * Wraps app content in a Material theme with a light palette and shared shapes, plus typography
 * whose subtitle1 and caption sizes come from integer resources. Inside that theme it turns on the
 * fallback ripple and installs GreyRippleTheme. Any ripple drawn by the content then takes its
 * color and alpha from GreyRippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(ExperimentalMaterialApi::class)

package com.lansafen.mobile.common.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.textUnitResource

private val darkColorPalette = darkColors()

/**
 * Only primary is overridden here; every other color keeps its lightColors default.
 */
private val colors = lightColors(primary = ColorPalette.primary)

private val typography = Typography()

@Composable
fun LansafenTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Starts from a fresh Typography, so every style except subtitle1 and caption keeps its
    // Material default. Those two copy the default style and replace only fontSize, which is read
    // from integer resources through textUnitResource.
    val themeTypography = Typography(
        subtitle1 = typography.subtitle1.copy(fontSize = textUnitResource(R.integer.text_size_subtitle1)),
        caption = typography.caption.copy(fontSize = textUnitResource(R.integer.text_size_caption))
    )
    MaterialTheme(
        colors = colors,
        typography = themeTypography,
        shapes = shapes
    ) {
        // This is provided inside MaterialTheme, so every ripple below it uses GreyRippleTheme
        // instead of the Material default.
        // Material 1.7 reads LocalRippleTheme only with the fallback ripple switched on.
        CompositionLocalProvider(
            LocalUseFallbackRippleImplementation provides true,
            LocalRippleTheme provides GreyRippleTheme,
            content = content
        )
    }
}
