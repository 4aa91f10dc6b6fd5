package com.lansafen.mobile.features.product_details.impl.reviews.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.product_details.impl.reviews.model.ProductReview
import kotlinx.collections.immutable.ImmutableList

/**
 * What the reviews screen shows: loading, an error with a retry button, or the loaded reviews.
 */
sealed interface ProductReviewsState {

    object Loading : ProductReviewsState

    data class Error(val reason: Reason, val retryButtonState: ButtonState) : ProductReviewsState {
        enum class Reason { NETWORK, GENERAL }
    }

    /** header is null when no summary was loaded; loadMoreStatus drives the load-more control. */
    data class Content(
        val header: ProductReviewsHeader?,
        val reviews: ImmutableList<ProductReview>,
        val loadMoreStatus: LoadMoreReviewsStatus,
    ) : ProductReviewsState
}

enum class LoadMoreReviewsStatus { NONE, MORE_AVAILABLE, IN_PROGRESS }
