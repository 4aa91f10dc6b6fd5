/*
 * Layers a cropped network image under an optional rotated text label inside one Box. When
 * showLabel is true, the image fades to 20% opacity and a centered, tilted, ellipsized label is
 * drawn on top. When it is false, the image shows at full opacity with no label. The preview
 * places one of each side by side.
 */
package com.lansafen.mobile.common.ui.widgets.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1

@Composable
fun LabeledImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    showLabel: Boolean,
    labelText: String,
    labelColor: Color = ColorPalette.labelColor,
    maxLines: Int = 2,
    backgroundColor: Color = ColorPalette.labelBackground,
    rotation: Float = -8f,
) {
    // Box stacks its children in order, so the label, drawn later, sits above the image.
    Box(modifier = modifier) {
        // The image fills the Box and is cropped to cover it. Alpha drops to 0.2 when the label is
        // shown, dimming the image behind the text.
        NetworkImage(
            url = imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (showLabel) 0.2f else 1f),
            contentScale = ContentScale.Crop
        )
        if (showLabel) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Rotation is applied before the background, so the background band tilts with the
                // text. With the default of -8f, the label turns 8 degrees counterclockwise. Text
                // beyond maxLines (2 by default) ends in an ellipsis.
                TextBody1(
                    modifier = Modifier
                        .rotate(rotation)
                        .background(backgroundColor, shape = RectangleShape)
                        .padding(horizontal = ABDimens.padding),
                    text = labelText,
                    color = labelColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines
                )
            }
        }
    }
}

@Preview
@Composable
fun LabeledImagePreview() {
    Row(
        modifier = Modifier
            .height(ABDimens.imageHeight)
            .padding(ABDimens.padding),
        horizontalArrangement = Arrangement.spacedBy(ABDimens.padding),
        verticalAlignment = Alignment.Top
    ) {
        // Square cells at the row's fixed height show the labeled and unlabeled states next to
        // each other.
        LabeledImage(
            modifier = Modifier.aspectRatio(1f),
            imageUrl = "https://picsum.photos/200?random=1",
            showLabel = true,
            labelText = "some text"
        )
        LabeledImage(
            modifier = Modifier.aspectRatio(1f),
            imageUrl = "https://picsum.photos/200?random=2",
            showLabel = false,
            labelText = "some text"
        )
    }
}
