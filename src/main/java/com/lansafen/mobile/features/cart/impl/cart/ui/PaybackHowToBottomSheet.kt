/*
 * Renders a static instruction sheet on how to get a Payback code: a text label above an
 * illustration, with no parameters, callbacks or state. The two previews differ in device, size
 * and night-mode flag but show the same content.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.features.cart.impl.R

@Composable
fun HowToSheetContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses the same ABDimens.d horizontal inset as the delete confirmation sheet's
        // message, so both sheets line up.
        TextBody(text = stringResource(id = R.string.payback_how_to_get_payback_code_label), modifier = Modifier.padding(horizontal = ABDimens.d))
        Spacer(modifier = Modifier.height(ABDimens.i))
        // The image gets its own inset, ABDimens.t, instead of the label's.
        ResourceImage(
            id = R.drawable.payback_how_sheet_image,
            modifier = Modifier.padding(horizontal = ABDimens.t),
        )
        // The bottom spacer leaves room below the image before the sheet ends.
        Spacer(modifier = Modifier.height(ABDimens.n))
    }
}

@Preview(device = Devices.PIXEL_4, widthDp = 320, heightDp = 568)
@Composable
private fun HowToSheetContentPreview_pixel4() {
    LansafenTheme(darkTheme = false) {
        HowToSheetContent()
    }
}

@Preview(device = Devices.PIXEL, widthDp = 320, heightDp = 640, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun HowToSheetContentPreview_pixel() {
    LansafenTheme(darkTheme = false) {
        HowToSheetContent()
    }
}
