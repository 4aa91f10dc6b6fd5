/*
 * Draws a tappable card that invites the user to write a review. The card has a header with a
 * rating label and a star bar, an italic prompt, two rounded placeholder bars, and a caption with
 * an icon at the end edge. Every tap on the card goes to the single callback, and the composable
 * holds no state of its own. A preview wraps the card in a padded, full-width box.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.roundedCorners
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1Italic
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextSubtitle
import com.lansafen.mobile.common.ui.widgets.product.RatingBar
import com.lansafen.mobile.features.product_details.impl.R

@Composable
fun AddReviewView(
    modifier: Modifier = Modifier,
    onAddReviewClicked: () -> Unit
) {
    // Modifiers apply in order, so the background covers the padded area and the padding comes
    // last. That keeps the padding inside the clickable region; moving it before clickable would
    // shrink the touch target to the inner content.
    Column(
        modifier = modifier
            .roundedCorners()
            .background(ColorPalette.SurfaceVariant)
            .clickable(onClick = onAddReviewClicked)
            .padding(ABDimens.mediumPadding),
    ) {
        // SpaceBetween only separates the children because the row fills the width: the label sits
        // at the start and the stars at the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            TextSubtitle(
                text = stringResource(id = R.string.rating),
                color = ColorPalette.OnSecondary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                modifier = Modifier.wrapContentSize()
            )
            // The rating is a constant equal to numStars and is not taken from any product value.
            RatingBar(
                modifier = Modifier.align(Alignment.CenterVertically),
                rating = 5F,
                numStars = 5
            )
        }

        TextBody1Italic(
            text = stringResource(id = R.string.write_review_title),
            color = ColorPalette.OnSecondary,
            modifier = Modifier.padding(vertical = ABDimens.mediumSpace)
        )

        // Placeholder bars standing in for review text
        Box(
            modifier = Modifier
                .roundedCorners()
                .background(ColorPalette.SurfaceContainer)
                .fillMaxWidth()
                .height(ABDimens.reviewHitBoxThickness)
        )

        // This bar has vertical padding before its background, so the spacing falls outside the
        // coloured area. At 0.9 of the width it ends short of the first bar.
        Box(
            modifier = Modifier
                .padding(vertical = ABDimens.xMediumSpace)
                .roundedCorners()
                .background(ColorPalette.SurfaceContainer)
                .fillMaxWidth(fraction = 0.9f)
                .height(ABDimens.reviewHitBoxThickness)
        )

        // Alignment.End uses the Column's horizontal alignment, and wrapContentSize keeps the row
        // only as wide as the caption and icon.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = ABDimens.xMediumSpace)
                .wrapContentSize()
                .align(Alignment.End)
        ) {
            TextCaption(
                text = stringResource(id = R.string.real_verified),
                color = ColorPalette.OnSecondary,
                modifier = Modifier
                    .padding(horizontal = ABDimens.smallPadding)
                    .wrapContentSize()
            )
            // requiredSize forces the icon to the mediumPadding size even if the incoming
            // constraints are smaller.
            ResourceIcon(
                id = R.drawable.ic_a_circle,
                tint = ColorPalette.OnSecondary,
                modifier = Modifier.requiredSize(ABDimens.mediumPadding)
            )

        }
    }
}

@Composable
@Preview
internal fun PreviewProductReviewEmptyView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ABDimens.largeSpace),
    ) {
        // The preview passes an empty lambda, so tapping the card there has no effect.
        AddReviewView(modifier = Modifier.fillMaxWidth(), {})
    }
}
