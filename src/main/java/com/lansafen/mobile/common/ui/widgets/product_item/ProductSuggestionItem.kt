/*
 * Renders one tappable suggestion entry: a square network thumbnail, a title of up to two lines
 * and a trailing forward arrow, all stacked in a single Box. The caller supplies the image URL,
 * the styled title and a tap callback, and the whole padded area reports taps. A preview shows the
 * entry on a light gray background.
 */
package com.lansafen.mobile.common.ui.widgets.product_item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.NetworkImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody1

@Composable
fun ProductSuggestionItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: AnnotatedString,
    onItemSelected: () -> Unit,
) {
    // Clickable is applied before padding, so the padding is part of the tap and ripple area. Box
    // overlays its children instead of placing them in a row, so only the alignments and paddings
    // below keep them apart.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = {
                    onItemSelected()
                },
            )
            .padding(
                start = ABDimens.itemPaddingStart,
                top = ABDimens.itemPaddingVertical,
                end = ABDimens.itemPaddingEnd,
                bottom = ABDimens.itemPaddingVertical,
            ),
    ) {
        // With no alignment, the image sits at the top-start, fixed to a square and cropped to
        // fill it.
        NetworkImage(
            modifier = Modifier.size(
                width = ABDimens.thumbnailSize,
                height = ABDimens.thumbnailSize,
            ),
            url = imageUrl,
            contentScale = ContentScale.Crop,
        )
        // Because the text starts at the same left edge as the image, textPaddingStart alone moves
        // it clear of the thumbnail. The end padding is its only gap from the arrow.
        TextBody1(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterStart)
                .padding(
                    start = ABDimens.textPaddingStart,
                    end = ABDimens.textPaddingEnd,
                ),
            annotatedText = title,
            maxLines = 2,
        )

        // Centered vertically against the right edge, independent of the text's height.
        ResourceIcon(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterEnd),
            id = R.drawable.ic_baseline_arrow_forward_ios_24,
        )
    }
}

@Preview
@Composable
fun ProductSuggestionItemPreview() {
    // The trailing empty lambda fills onItemSelected, so tapping does nothing here.
    ProductSuggestionItem(
        modifier = Modifier.background(
            color = Color.LightGray,
            shape = RectangleShape,
        ),
        imageUrl = "https://thumbs.dreamstime.com/b/head-cat-white-brown-eyes-pet-116876244.jpg",
        title = AnnotatedString("Product Title - Body1"),
    ) {

    }
}
