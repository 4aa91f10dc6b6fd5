/*
 * Replaces the reviews section with its loading state and leaves all other content untouched.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal object SetLoadingReviews : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        return currentState.copy(userReviewsState = UserReviewsState.Loading)
    }
}
