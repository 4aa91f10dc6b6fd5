/*
 * Aggregate review statistics for a product.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

data class ProductReviewsSummaryRemote(
    val totalRatings: Int,
    val averageRating: Double,
    val ratings: Ratings
) {

    /**
     * Count for each star level; the mapper fills missing levels with 0.
     */
    data class Ratings(
        val oneStar: Int,
        val twoStars: Int,
        val threeStars: Int,
        val fourStars: Int,
        val fiveStars: Int
    )
}
