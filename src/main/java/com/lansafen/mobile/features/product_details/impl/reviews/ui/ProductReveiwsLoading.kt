/*
 * Draws a static skeleton of the product reviews section out of SpacerPlaceholder blocks sized
 * with ABDimens. ProductReviewsLoading stacks the other placeholders in a padded, vertically
 * scrolling column: a rating bar, five detailed rating rows, three review cards and an add-review
 * card. No state or data flows through these composables, so the only thing tying them together is
 * the order they are emitted in that column. Most blocks pass ColorPalette.loadingPlaceholder as
 * their color, and a few rely on SpacerPlaceholder's default color.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.roundedCorners
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.widgets.loading_items.SpacerPlaceholder

@Composable
fun ProductReviewsLoading(modifier: Modifier = Modifier) {
    // The padding comes before verticalScroll, so the content scrolls inside the inset area and
    // the inset itself stays put.
    Column(
        modifier = modifier
            .padding(start = ABDimens.spacingMedium, top = ABDimens.spacingLarge, end = ABDimens.spacingMedium)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // The 0.75 fraction is taken from the column's width after its horizontal padding has been
        // removed.
        ProductRatingBarLoadingPlaceholder(
            Modifier.fillMaxWidth(0.75f).padding(vertical = ABDimens.spacingSmall)
        )

        // The first four rows share this small gap. The last row uses spacingExtraLarge instead,
        // which sets the rating block apart from the review cards.
        val bottomSpacing = ABDimens.spacingExtraSmall
        // The widths 0.25, 0.2, 0.22, 0.24 and 0.18 apply to each whole row. Inside a row, the
        // weighted bar fills whatever space the two squares leave, so the bar lengths differ from
        // one row to the next.
        ProductDetailedRatingLoadingPlaceholder(
            Modifier.padding(top = ABDimens.spacingMedium, bottom = bottomSpacing).fillMaxWidth(0.25f)
        )
        ProductDetailedRatingLoadingPlaceholder(
            Modifier.padding(bottom = bottomSpacing).fillMaxWidth(0.2f)
        )
        ProductDetailedRatingLoadingPlaceholder(
            Modifier.padding(bottom = bottomSpacing).fillMaxWidth(0.22f)
        )
        ProductDetailedRatingLoadingPlaceholder(
            Modifier.padding(bottom = bottomSpacing).fillMaxWidth(0.24f)
        )
        ProductDetailedRatingLoadingPlaceholder(
            Modifier.padding(bottom = ABDimens.spacingExtraLarge).fillMaxWidth(0.18f)
        )

        // Three review card placeholders are separated by spacingExtraSmall.
        repeat(3) {
            ProductReviewLoadingPlaceholder(
                Modifier.padding(bottom = ABDimens.spacingExtraSmall)
            )
        }
        // This card is inset a further spacingMedium on each side, on top of the column's own
        // padding.
        ProductAddReviewLoadingPlaceholder(
            Modifier.padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingExtraLarge)
        )
    }
}

/**
 * Renders an accented card with roundedCorners. It has a header row with a title bar and five star
 * squares, followed by two text lines, a taller block of height spacingHuge, and a short
 * right-aligned bar.
 */
@Composable
fun ProductAddReviewLoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .roundedCorners()
            .background(ColorPalette.backgroundAccent)
            .padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingLarge)
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the Row, unweighted children are measured first: this bar takes 55% of the row's
            // width and the stars take their fixed size. The weighted Spacer then gets whatever
            // width is left, which pushes the stars to the end edge.
            SpacerPlaceholder(
                Modifier.fillMaxWidth(0.55f).height(ABDimens.spacingLarge),
                ColorPalette.loadingPlaceholder
            )
            Spacer(Modifier.weight(1f))
            // Star placeholders
            repeat(5) {
                SpacerPlaceholder(
                    Modifier.padding(end = ABDimens.spacingExtraSmall).size(ABDimens.spacingMedium).roundedCorners(),
                    ColorPalette.loadingPlaceholder
                )
            }
        }
        val lineHeight = ABDimens.spacingLarge
        val color = ColorPalette.loadingPlaceholder
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingExtraSmall).fillMaxWidth(0.75f).height(lineHeight),
            color
        )
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingSmall).fillMaxWidth(1f).height(lineHeight),
            color
        )
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingExtraSmall).fillMaxWidth(1f).height(ABDimens.spacingHuge),
            color
        )
        // align(Alignment.End) here is the ColumnScope alignment. It places this quarter-width bar
        // against the card's right edge.
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingExtraSmall)
                .fillMaxWidth(0.25f)
                .height(lineHeight)
                .align(Alignment.End),
            color
        )
    }
}

/**
 * Lays out one row of a small plain square, a rounded square, and a weighted bar. The bar
 * stretches to whatever width the caller's modifier gives the row.
 */
@Composable
fun ProductDetailedRatingLoadingPlaceholder(modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        val endSpacing = ABDimens.spacingExtraSmall
        val itemSize = ABDimens.spacingMedium
        // No color argument is passed, so this square uses SpacerPlaceholder's default color, and
        // unlike the next square it has no roundedCorners.
        SpacerPlaceholder(Modifier.padding(end = endSpacing).size(itemSize))
        val color = ColorPalette.loadingPlaceholder
        SpacerPlaceholder(
            Modifier.padding(end = endSpacing).size(itemSize).roundedCorners(),
            color
        )
        SpacerPlaceholder(
            Modifier.padding(end = endSpacing).height(itemSize).weight(1f),
            color
        )
    }
}

/**
 * Lays out five rounded star squares followed by a bar. The bar's weight(1f) makes it take the
 * rest of the row's width, and it uses the default placeholder color.
 */
@Composable
fun ProductRatingBarLoadingPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Star placeholders
        repeat(5) {
            SpacerPlaceholder(
                Modifier.padding(end = ABDimens.spacingExtraSmall).size(ABDimens.spacingMedium).roundedCorners(),
                ColorPalette.loadingPlaceholder
            )
        }
        SpacerPlaceholder(
            Modifier.padding(horizontal = ABDimens.spacingExtraSmall).weight(1f).height(ABDimens.spacingLarge)
        )
    }
}

/**
 * Uses the same header row as the add-review card, but on backgroundLight and without
 * roundedCorners. It has four text lines.
 */
@Composable
fun ProductReviewLoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(ColorPalette.backgroundLight)
            .padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingLarge)
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerPlaceholder(
                Modifier.fillMaxWidth(0.55f).height(ABDimens.spacingLarge),
                ColorPalette.loadingPlaceholder
            )
            Spacer(Modifier.weight(1f))
            // Star placeholders
            repeat(5) {
                SpacerPlaceholder(
                    Modifier.padding(end = ABDimens.spacingExtraSmall).size(ABDimens.spacingMedium).roundedCorners(),
                    ColorPalette.loadingPlaceholder
                )
            }
        }
        val lineHeight = ABDimens.spacingLarge
        val color = ColorPalette.loadingPlaceholder
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingExtraSmall).fillMaxWidth(0.75f).height(lineHeight),
            color
        )
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingExtraSmall).fillMaxWidth(0.45f).height(lineHeight),
            color
        )
        // The top padding equals lineHeight, which leaves a gap one line tall between the first
        // two lines and the last two.
        SpacerPlaceholder(
            Modifier.padding(top = lineHeight).fillMaxWidth(1f).height(lineHeight),
            color
        )
        SpacerPlaceholder(
            Modifier.padding(top = ABDimens.spacingExtraSmall).fillMaxWidth(0.75f).height(lineHeight),
            color
        )
    }
}

/**
 * Previews the full skeleton screen filling the available space.
 */
@Preview
@Composable
private fun ProductReviewsLoadingPreview() {
    ProductReviewsLoading(Modifier.fillMaxSize())
}
