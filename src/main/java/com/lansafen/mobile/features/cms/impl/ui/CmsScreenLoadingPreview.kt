/*
 * Shows the loading skeleton in the Compose tooling preview on a white rectangular background, so
 * its layout can be checked without running the app.
 */
package com.lansafen.mobile.features.cms.impl.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun CmsScreenLoadingPreview() {
    CmsLoadingScreen(
        modifier = Modifier
            .background(Color.White, RectangleShape)
    )
}
