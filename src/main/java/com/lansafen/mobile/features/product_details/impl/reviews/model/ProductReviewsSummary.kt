/*
 * Aggregate review figures: total count, average rating, and counts for each star level held in
 * Ratings.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.model

internal data class ProductReviewsSummary(
    val totalRatings: Int,
    val averageRating: Float,
    val ratings: Ratings,
) {

    data class Ratings(
        val oneStar: Int,
        val twoStars: Int,
        val threeStars: Int,
        val fourStars: Int,
        val fiveStars: Int,
    )

}
