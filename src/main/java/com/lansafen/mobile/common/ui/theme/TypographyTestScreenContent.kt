/*
 * Renders a test screen that stacks one sample of each app text style in a column. Each label
 * names the font, size and weight that the style should show. All samples share one modifier that
 * pads each text and paints a light grey rectangle behind it. This makes the bounds of every
 * sample visible against the screen background, so sizes can be compared by eye.
 */
package com.lansafen.mobile.common.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

class TypographyTestScreenContent {
    @Composable
    fun invoke() {
        // Padding is applied before the background, so the grey box covers only the inner area.
        // The padding then leaves uncoloured gaps between neighbouring samples.
        val modifier1 = Modifier
            .padding(all = ABDimens.textPadding)
            .background(color = Color.LightGray, shape = RectangleShape)

        // The background is applied before the screen padding, so its color fills the whole
        // screen, including the padded margin around the column.
        val modifier = Modifier
            .fillMaxSize()
            .background(color = ColorPalette.screenBackground, shape = RectangleShape)
            .padding(all = ABDimens.screenPadding)

        // Top arrangement with Start alignment packs the samples from the top-left corner in the
        // order written, without spreading them across the height.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextPageHeader(modifier = modifier1, text = "Page header - Open Sans 20px Bold")
            TextHeadline1(modifier = modifier1, text = "Headline 1 - Open Sans 14px Bold")
            TextHeadline1Normal(
                modifier = modifier1,
                text = "Headline 1 Normal - Open Sans 14px Normal"
            )
            TextHeadline2(modifier = modifier1, text = "Headline 2 - Open Sans 14px SemiBold")
            TextSubtitle1(modifier = modifier1, text = "Subtitle 1 - Open Sans 12px SemiBold")
            TextBody1(modifier = modifier1, text = "Body 1 - Open Sans 12px Regular")
            TextBody1Italic(modifier = modifier1, text = "Body 1 Italic - Open Sans 12px Italic")
            TextCaption(
                modifier = modifier1,
                text = "Caption - Open Sans 10px Regular "
            )
            TextCaptionSemiBold(
                modifier = modifier1,
                text = "Caption SemiBold - Open Sans 10px SemiBold"
            )
            // The label asks for SemiBold with a line through it, so this row checks that
            // TextCaptionStrikethrough adds the decoration on top of the caption size.
            TextCaptionStrikethrough(
                modifier = modifier1,
                text = "Caption strikethrough - Open Sans 10px SemiBold"
            )
            TextOverline(modifier = modifier1, text = "Overline - Open Sans 6px Regular")
        }
    }
}
