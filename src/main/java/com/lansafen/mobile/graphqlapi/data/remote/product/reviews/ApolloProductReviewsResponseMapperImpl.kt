package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductReviewsQuery
import com.lansafen.mobile.common.utils.strings.parseDate
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

internal class ApolloProductReviewsResponseMapperImpl :
    ApolloProductReviewsResponseMapper {

    /**
     * Null review entries are skipped. The page is dropped entirely, returning null, if
     * currentPage or filteredCount is missing, even after reviews were mapped. totalCount is taken
     * from filteredCount. A review's rating comes from its first vote only, and stays null when
     * there are no votes.
     */
    override fun mapResponse(data: Operation.Data): Page<ProductReviewRemote>? =
        (data as ProductReviewsQuery.Data).productReviews?.let { productReviews ->
            Page(
                productReviews.reviews.orEmpty().filterNotNull().map { review ->
                    ProductReviewRemote(
                        id = review.reviewId,
                        username = review.nickname,
                        title = review.title,
                        content = review.detail,
                        rating = review.ratingVotes?.takeIf { it.isNotEmpty() }
                            ?.get(0)?.value?.toFloat(),
                        createdAt = review.reviewCreatedAt?.parseDate()
                    )
                },
                currentPage = productReviews.currentPage ?: return null,
                totalCount = productReviews.filteredCount ?: return null
            )
        }
}
