/*
 * Draws grey skeleton blocks for the product details page while its data loads, sized and placed
 * so the page keeps roughly its final shape. ProductDetailsLoading covers the whole page and
 * scrolls vertically, while ProductDetailsRecommendationsLoading covers only a title bar and two
 * carousel items. Both stack SpacerPlaceholder and ProductCarouselItemPlaceholder elements and
 * hold no state apart from the remembered scroll position.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.widgets.loading_items.ProductCarouselItemPlaceholder
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
fun ProductDetailsLoading(modifier: Modifier) {
    // Padding is applied before verticalScroll, so the inset stays fixed around the scrolling
    // viewport instead of scrolling with the content.
    Column(
        modifier = modifier
            .padding(horizontal = ABDimens.spacing4, vertical = ABDimens.spacing6)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The fractions of fillMaxWidth are taken from the width left after padding: with 400dp
        // available, the first three bars are 100dp, 400dp and 300dp wide.
        SpacerPlaceholder(Modifier.fillMaxWidth(0.25f).height(ABDimens.spacing6))
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth()
                .height(ABDimens.spacing6)
        )
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth(0.75f)
                .height(ABDimens.spacing6)
        )
        // The corner radius is half of the 200dp size, so the clip turns the square into a circle;
        // changing the size without halving it again gives a rounded square.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing9)
                .size(200.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(100.dp))
        )
        // This thin 100 by 8 dp bar sits centred under the circle.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .size(100.dp, 8.dp)
                .align(Alignment.CenterHorizontally)
        )

        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing5)
                .fillMaxWidth()
                .height(ABDimens.spacing10)
        )
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing7)
                .fillMaxWidth()
                .height(ABDimens.spacing6)
        )
        // The bars narrow from full width to 0.75 and then 0.5 of the width, like the last lines
        // of a paragraph.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth(0.75f)
                .height(ABDimens.spacing6)
        )
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3)
                .fillMaxWidth(0.5f)
                .height(ABDimens.spacing6)
        )

        // align(Alignment.End) pushes this 0.4-width block to the right edge of the column, unlike
        // the left-aligned bars around it.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing5)
                .fillMaxWidth(0.4f)
                .align(Alignment.End)
                .height(ABDimens.spacing10)
        )

        // The bottom padding of spacing9 adds to the rows' own top padding below, which widens the
        // gap before the repeated rows.
        SpacerPlaceholder(
            Modifier
                .padding(top = ABDimens.spacing3, bottom = ABDimens.spacing9)
                .fillMaxWidth()
                .height(ABDimens.spacing10)
        )

        // In each of the three rows, the weighted bar fills whatever width the spacing10 square
        // does not use, and its end padding sits inside that share, leaving a spacing6 gap before
        // the square.
        repeat(3) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ABDimens.spacing3),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SpacerPlaceholder(
                    Modifier
                        .weight(1.0f, true)
                        .padding(end = ABDimens.spacing6)
                        .height(ABDimens.spacing10)
                )

                SpacerPlaceholder(
                    Modifier
                        .size(ABDimens.spacing10)
                )
            }
        }

        // The Row measures the unweighted 0.25-width block first and gives the rest to the
        // weighted bar. With 400dp, that is 100dp for the block and 300dp for the bar, minus
        // spacing9 of end padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ABDimens.spacing9),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SpacerPlaceholder(
                Modifier
                    .weight(1.0f, true)
                    .padding(end = ABDimens.spacing9)
                    .height(ABDimens.spacing6)
            )

            SpacerPlaceholder(
                Modifier
                    .fillMaxWidth(0.25f)
                    .height(ABDimens.spacing6)
            )
        }

        // This Row neither fills the width nor scrolls, so the two carousel placeholders take
        // their own widths and may be cut off on narrow screens.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ProductCarouselItemPlaceholder()
            ProductCarouselItemPlaceholder()
        }
    }
}

/**
 * Skeleton of the recommendations carousel while it loads: a title bar and two item placeholders.
 */
@Composable
fun ProductDetailsRecommendationsLoading(modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(top = ABDimens.spacing6)) {
        // Only the title bar is inset by spacing4 on each side; the carousel Row below has no
        // horizontal padding of its own.
        SpacerPlaceholder(
            Modifier
                .padding(horizontal = ABDimens.spacing4)
                .fillMaxWidth(0.5f)
                .height(ABDimens.spacing6)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ProductCarouselItemPlaceholder()
            ProductCarouselItemPlaceholder()
        }
    }
}

@Preview
@Composable
fun ProductDetailsLoadingPreview() {
    // fillMaxWidth gives the skeleton a full-width area, so its fractional widths can be judged in
    // the preview.
    ProductDetailsLoading(modifier = Modifier.fillMaxWidth())
}
