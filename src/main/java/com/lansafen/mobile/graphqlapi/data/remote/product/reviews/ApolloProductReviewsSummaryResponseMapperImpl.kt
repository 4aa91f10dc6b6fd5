/*
 * Builds a ProductReviewsSummaryRemote from the summary query. A null productReviews or
 * reviewsSummary gives null, and so does a null totalCount, averageRating or averagePerStar, since
 * each return null leaves mapResponse.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductReviewsSummaryQuery

internal class ApolloProductReviewsSummaryResponseMapperImpl :
    ApolloProductReviewsSummaryResponseMapper {

    override fun mapResponse(data: Operation.Data): ProductReviewsSummaryRemote? =
        (data as ProductReviewsSummaryQuery.Data)
            .productReviews
            ?.reviewsSummary
            ?.let { reviewsSummary ->
                ProductReviewsSummaryRemote(
                    totalRatings = reviewsSummary.totalCount ?: return null,
                    averageRating = reviewsSummary.averageRating ?: return null,
                    ratings = reviewsSummary.averagePerStar?.run {
                        // Missing per-star counts default to 0, so one = 4 with the rest null
                        // gives Ratings(4, 0, 0, 0, 0).
                        ProductReviewsSummaryRemote.Ratings(
                            oneStar = one ?: 0,
                            twoStars = two ?: 0,
                            threeStars = three ?: 0,
                            fourStars = four ?: 0,
                            fiveStars = five ?: 0,
                        )
                    } ?: return null
                )
            }
}
