/*
 * Draws shimmering skeleton shapes that stand in for a carousel product card and for a list row
 * while content loads. Every shape is a SpacerPlaceholder, an empty Spacer whose size and outline
 * come wholly from the caller's modifier and which is covered by the accompanist placeholder with
 * a shimmer. ProductCarouselItemPlaceholder stacks a circle, bars of varying width and a row of
 * five small shapes in a fixed-width column. ILDItemPlaceholder puts a circle, a stretching bar
 * and a square side by side. Two previews render one of each.
 */
package com.lansafen.mobile.common.ui.widgets.loading_items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
fun ProductCarouselItemPlaceholder() {
    Column(
        modifier = Modifier
            .padding(ABDimens.rowMargin)
            .width(ABDimens.productItemWidth)
            .wrapContentHeight()
    ) {
        // The clip comes before the placeholder in the modifier chain, so the shimmer over the
        // 100dp square is cut to a circle.
        SpacerPlaceholder(
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally)
                .clip(shape = CircleShape)
        )
        // Padding sits ahead of the placeholder, so the top gap stays blank. The bar then takes
        // 40% of the column's inner width, which is productItemWidth minus rowMargin on each side.
        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.ItemListingVerticalPad
                )
                .fillMaxWidth(0.4f)
                .height(ABDimens.placeholderHeight)
        )
        // requiredHeight keeps the bar at placeholderHeight even if the parent offers less height.
        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.rowMargin,
                )
                .fillMaxWidth()
                .requiredHeight(ABDimens.placeholderHeight)
        )

        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.itemTitleTopPad,
                )
                .fillMaxWidth(0.6f)
                .requiredHeight(ABDimens.placeholderHeight)
        )

        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.smallSpace,
                )
                .fillMaxWidth(0.4f)
                .requiredHeight(ABDimens.placeholderHeight)
        )

        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.itemTitleTopPad,
                )
                .fillMaxWidth(0.6f)
                .requiredHeight(ABDimens.placeholderHeight)
        )
        // The Row itself is not shaded, so its vertical padding only leaves blank gaps of
        // placeholderHeight above and below the five small shapes.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = ABDimens.placeholderHeight)
        ) {
            repeat(5) {
                // Each shape is a rowMargin square, and its corner radius equals its full side.
                // starSpacing after each one, including the last, sets the gaps.
                SpacerPlaceholder(
                    modifier = Modifier
                        .padding(end = ABDimens.starSpacing)
                        .size(ABDimens.rowMargin)
                        .clip(shape = RoundedCornerShape(ABDimens.rowMargin))
                )
            }
        }

        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.rowMargin,
                )
                .fillMaxWidth(0.4f)
                .requiredHeight(ABDimens.placeholderHeight)
        )

        SpacerPlaceholder(
            modifier = Modifier
                .padding(
                    top = ABDimens.itemTitleTopPad,
                )
                .fillMaxWidth()
                .requiredHeight(ABDimens.placeholderHeight)
        )

    }

}

@Composable
fun ILDItemPlaceholder(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and the row's own width, height and padding are
    // chained after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = ABDimens.ItemListingVerticalPad),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpacerPlaceholder(
            modifier = Modifier
                .size(ABDimens.itemImageSize)
                .clip(shape = CircleShape)
        )

        // weight(1f) gives this bar all the width left after the circle and the square. Its start
        // and end padding become unshaded gaps between the three shapes.
        SpacerPlaceholder(
            modifier = Modifier
                .weight(1f)
                .padding(start = ABDimens.rowMargin, end = ABDimens.mediumSpace)
                .height(ABDimens.lineHeight)
        )

        SpacerPlaceholder(
            modifier = Modifier
                .size(ABDimens.lineHeight)
        )

    }

}


/**
 * The placeholder is always visible, so this only ever draws the loading look. Whatever the caller
 * chains before it, such as a clip, shapes the shaded area. The shimmer sweeps white at 60% alpha
 * over color.
 */
@Composable
fun SpacerPlaceholder(
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.surface
){
    Spacer(
        modifier
            .placeholder(
                visible = true,
                color = color,
                highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White.copy(alpha = 0.6f))
            )
    )
}

@Preview
@Composable
private fun ListItemLoadingPreview() {
    ILDItemPlaceholder()
}

@Preview
@Composable
private fun ProductListLoadingItemPreview() {
    ProductCarouselItemPlaceholder()
}
