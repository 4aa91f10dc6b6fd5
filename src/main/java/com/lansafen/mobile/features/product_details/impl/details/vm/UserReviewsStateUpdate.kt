/*
 * Sets the reviews section to a given state. loadProductTopReviewsRequest emits it only when that
 * state changed.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal class UserReviewsStateUpdate(private val reviewsState: UserReviewsState) :
    (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        return currentState.copy(userReviewsState = reviewsState)
    }
}
