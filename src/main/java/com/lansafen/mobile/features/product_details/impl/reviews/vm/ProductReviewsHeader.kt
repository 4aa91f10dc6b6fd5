/*
 * Carries a product's review header: the average rating out of a maximum that defaults to 5, the
 * total count, and one summary per star level.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.vm

data class ProductReviewsHeader(
    val rating: Float,
    val maxRating: Float = 5.0f,
    val totalRatings: Int,
    val oneStarRatingSummary: RatingSummary,
    val twoStarsRatingSummary: RatingSummary,
    val threeStarsRatingSummary: RatingSummary,
    val fourStarsRatingSummary: RatingSummary,
    val fiveStarsRatingSummary: RatingSummary,
) {
    /**
     * Pairs one star level's share of ratings with its count.
     */
    data class RatingSummary(
        val percent: Float,
        val totalRatings: Int,
    )
}
