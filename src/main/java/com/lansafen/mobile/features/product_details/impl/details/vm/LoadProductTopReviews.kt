/*
 * Loads the top reviews for a product and turns them into the reviews section state. The header
 * and add-review item are built from selectedChild. Error and cancellation both become Error. The
 * result is stored in userReviewsState and emitted only when the coroutine is still active and the
 * state actually changed.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DomainResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun ProductDetailsViewModel.loadProductTopReviewsRequest(productId: String, totalTopReview: Int) {
    // Always asks for page 1, passing totalTopReview as the amount wanted.
    val domainResult = productReviewsPageRepository.loadPage(productId, 1, totalTopReview)
    val reviewsState = when (domainResult) {
        is DomainResult.Error -> {
            ABLogger.errorWithThrowable(
                message = "Request load product top reviews failed.",
                throwable = domainResult.exception
            )
            UserReviewsState.Error
        }

        is DomainResult.Cancelled -> {
            ABLogger.debug("Cancelled request load product top reviews")
            UserReviewsState.Error
        }

        is DomainResult.Success -> {
            // The "show all" link depends on the child's totalRatings, not on how many reviews
            // came back: 5 ratings gives false, 6 gives true.
            UserReviewsState.Content(
                reviews = domainResult.data.items.toImmutableList(),
                reviewsSectionHeader = UserReviewsState.Content.ReviewsSectionHeader(
                    productData = selectedChild.toProductData(),
                    rating = selectedChild.rating,
                    totalRatings = selectedChild.totalRatings,
                    isShowAllReviewsAvailable = selectedChild.totalRatings > 5
                ),
                addReviewItem = UserReviewsState.Content.AddReviewItem(
                    productData = selectedChild.toProductData()
                )
            )
        }
    }
    // A request cancelled for a newer one leaves the state to the newer one.
    currentCoroutineContext().ensureActive()
    // Comparing with the stored state skips a redundant emit when a reload returns equal content.
    if (userReviewsState != reviewsState) {
        userReviewsState = reviewsState
        updateProductDetailsContent(UserReviewsStateUpdate(reviewsState))
    }
}
