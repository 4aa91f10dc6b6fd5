/*
 * Swaps the view state for a network-reason error with the refresh button ready to tap, while
 * other state fields are copied unchanged.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object NetworkFailureUpdate : (ProductDetailsMavericksState) -> ProductDetailsMavericksState {
    override fun invoke(state: ProductDetailsMavericksState) = state.copy(
        viewState = ProductDetailsState.Error(
            reason = ProductDetailsState.Error.Reason.NETWORK,
            refreshButtonState = ButtonState.Cta,
        )
    )
}
