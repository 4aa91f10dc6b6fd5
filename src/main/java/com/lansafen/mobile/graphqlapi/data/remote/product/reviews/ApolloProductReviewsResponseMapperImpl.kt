/*
 * Converts one page of the product reviews query into a Page of ProductReviewRemote, dropping null
 * reviews. It returns null when currentPage or filteredCount is missing.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.ProductReviewsQuery
import com.lansafen.mobile.common.utils.strings.parseDate
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

internal class ApolloProductReviewsResponseMapperImpl :
    ApolloProductReviewsResponseMapper {

    /**
     * Each return null leaves mapResponse, not just let. A review's rating is the value of the
     * first ratingVotes entry as a Float, or null if that list is null or empty. nextPageIndex
     * exists only while pageSize * currentPage < filteredCount, with missing values counted as 0.
     * For example, pageSize 10, currentPage 2 and filteredCount 25 give 20 < 25, so the next page
     * is 3. At currentPage 3, 30 < 25 fails, so it is null.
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
                currentPageIndex = productReviews.currentPage ?: return null,
                nextPageIndex = (productReviews.currentPage + 1).takeIf { next ->
                    (productReviews.pageSize ?: 0) * productReviews.currentPage < (productReviews.filteredCount ?: 0)
                },
                totalItems = productReviews.filteredCount ?: return null
            )
        }
}
