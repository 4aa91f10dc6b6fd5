/*
 * Holds the reviews screen state for Mavericks, starting as ProductReviewsState.Loading.
 */
package com.lansafen.mobile.features.product_details.impl.reviews.vm

import com.airbnb.mvrx.MavericksState

data class ProductReviewsMavericksState(
    val viewState: ProductReviewsState = ProductReviewsState.Loading,
) : MavericksState
