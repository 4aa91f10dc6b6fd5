package com.lansafen.mobile.features.reviews.impl.unreviewed_products.model

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class UnreviewedProductListState(
    val viewState: UnreviewedProductListViewState = UnreviewedProductListViewState.Loading,
) : MavericksState

sealed interface UnreviewedProductListViewState {

    data object Loading : UnreviewedProductListViewState

    /**
     * An empty list means every bought product has a review.
     */
    data class Content(val products: List<UnreviewedProduct>) : UnreviewedProductListViewState

    data class Error(
        val reason: Reason,
        val buttonState: ButtonState,
    ) : UnreviewedProductListViewState {
        enum class Reason { NETWORK, GENERAL }
    }
}
