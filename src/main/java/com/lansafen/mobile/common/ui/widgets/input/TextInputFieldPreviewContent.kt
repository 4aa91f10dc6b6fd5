package com.lansafen.mobile.common.ui.widgets.input

import androidx.compose.runtime.Composable
import com.lansafen.mobile.common.ui.theme.AppTheme

/**
 * Wrapped in AppTheme so the preview renders with the app's theming.
 */
@Composable
fun TextInputFieldPreview() {
    AppTheme {
        paddedSurfaceAlt()
    }
}
