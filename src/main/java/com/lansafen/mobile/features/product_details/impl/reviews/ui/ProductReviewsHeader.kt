/*
 * Draws the header of a product's reviews list from one ProductReviewsHeader value: a top row with
 * the overall rating and a caption, a five-row breakdown of ratings by star level, and a closing
 * caption. ProductReviewsHeader lays out the column and hands the same data to RatingsSummary.
 * RatingsSummary reads one summary per star level and passes its count and share to RatingSummary.
 * Each RatingSummary row shows the star number, a single star, a bar filled in proportion to the
 * share, and the count. Every value shown comes from data, and no state is kept here.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.extensions.roundedCorners
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextOverline
import com.lansafen.mobile.common.ui.widgets.product.RatingBar
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.reviews.vm.ProductReviewsHeader

/**
 * Everything shown is read from data, so the header is redrawn whenever the caller passes a new
 * value.
 */
@Composable
internal fun ProductReviewsHeader(
    modifier: Modifier,
    data: ProductReviewsHeader
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The top row places the rating widget and its caption side by side, aligned to their top
    // edges.
    Row(
        modifier = Modifier.padding(vertical = ABDimens.b),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Gets both the average rating and the total number of ratings, and the caption beside it
        // then repeats the average against the maximum.
        ProductRatingBar(rating = data.rating, count = data.totalRatings)
        // The two format arguments fill the resource string in order, rating then maxRating, for
        // example 4.2 and 5.
        TextCaption(
            text = stringResource(
                R.string.product_rating_caption,
                data.rating, data.maxRating
            )
        )
    }

    // The breakdown takes half of the header's width, so each bar's length is measured against
    // that half, not the full screen.
    RatingsSummary(
        modifier = Modifier
            .padding(vertical = ABDimens.c)
            .fillMaxWidth(0.5f), data = data
    )
    TextCaption(
        modifier = Modifier.padding(top = ABDimens.c),
        text = stringResource(R.string.product_reviews_caption)
    )
}

@Composable
internal fun RatingsSummary(modifier: Modifier, data: ProductReviewsHeader) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // One modifier value is reused for all five rows, which gives each row the full width of the
    // breakdown and the same gap below it.
    val commonModifier =
        Modifier
            .fillMaxWidth(1f)
            .padding(bottom = ABDimens.b)
    // Rows run from five stars down to one, so reordering these calls reorders the rows on screen.
    RatingSummary(
        modifier = commonModifier,
        stars = FIVE_STARS,
        ratingCount = data.fiveStarsRatingSummary.totalRatings,
        ratio = data.fiveStarsRatingSummary.percent
    )
    RatingSummary(
        modifier = commonModifier,
        stars = FOUR_STARS,
        ratingCount = data.fourStarsRatingSummary.totalRatings,
        ratio = data.fourStarsRatingSummary.percent
    )
    RatingSummary(
        modifier = commonModifier,
        stars = THREE_STARS,
        ratingCount = data.threeStarsRatingSummary.totalRatings,
        ratio = data.threeStarsRatingSummary.percent
    )
    RatingSummary(
        modifier = commonModifier,
        stars = TWO_STARS,
        ratingCount = data.twoStarsRatingSummary.totalRatings,
        ratio = data.twoStarsRatingSummary.percent
    )
    RatingSummary(
        modifier = commonModifier,
        stars = ONE_STAR,
        ratingCount = data.oneStarRatingSummary.totalRatings,
        ratio = data.oneStarRatingSummary.percent
    )
}

/**
 * ratio goes straight into fillMaxWidth, which accepts only values from 0 to 1; for example, 0.25
 * fills a quarter of the bar.
 */
@Composable
private fun RatingSummary(modifier: Modifier, stars: Int, ratingCount: Int, ratio: Float) =
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Prints the star level as a number, for example 5 for the top row.
        TextOverline(
            modifier = Modifier.padding(end = ABDimens.b),
            text = stars.toString()
        )
        // A single filled star next to the star count
        RatingBar(
            rating = 1f,
            numStars = 1,
            modifier = Modifier
                .padding(end = ABDimens.b)
        )
        // weight(1f) gives the bar whatever row width the star number, the star icon and the count
        // leave over, so the bar shrinks as those grow.
        Box(
            modifier = Modifier
                .padding(end = ABDimens.b)
                .weight(1f)
                .height(ABDimens.c)
                .roundedCorners()
                .border(1.dp, SolidColor(ColorPalette.p), RoundedCornerShape(ABDimens.a)),
                contentAlignment = Alignment.TopStart
        ) {
            // Filled part of the bar, proportional to the share of ratings
            Spacer(
                modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(ratio)
                .background(ColorPalette.p, RectangleShape)
                .padding(1.dp)
            )
        }
        // The minimum width makes short counts such as 7 take as much room as longer ones up to
        // that width, so bars in different rows end at the same place.
        TextOverline(
            modifier = Modifier.defaultMinSize(minWidth = ABDimens.t),
            text = ratingCount.toString()
        )
    }

/**
 * These are the star levels used as the label of each breakdown row.
 */
private const val FIVE_STARS = 5
private const val FOUR_STARS = 4
private const val THREE_STARS = 3
private const val TWO_STARS = 2
private const val ONE_STAR = 1
