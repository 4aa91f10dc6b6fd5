/*
 * Preview that only applies the light LansafenTheme around empty content, so no cart view is
 * drawn.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.theme.LansafenTheme

@Preview
@Composable
fun CartPaybackCode_UserIdAvalableInProgressPreview() {
    LansafenTheme(darkTheme = false) {}
}
