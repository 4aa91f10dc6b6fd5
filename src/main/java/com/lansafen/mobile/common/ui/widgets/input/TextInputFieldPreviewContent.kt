package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.theme.LansafenTheme

/**
 * Wrapped in LansafenTheme so the preview renders with the app's theming.
 */
@Composable
fun TextInputFieldPreview() {
    LansafenTheme {
        paddedSurfaceAlt()
    }
}
