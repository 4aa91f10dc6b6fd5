/*
 * Shows a general error with the refresh button in progress while reloading. A fresh state is
 * built, so only productSku carries over and other fields take constructor defaults.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object RefreshAfterErrorUpdate : (ProductDetailsMavericksState) -> ProductDetailsMavericksState {
    override fun invoke(state: ProductDetailsMavericksState) =
        ProductDetailsMavericksState(
            productSku = state.productSku,
            viewState = ProductDetailsState.Error(
                reason = ProductDetailsState.Error.Reason.GENERAL,
                refreshButtonState = ButtonState.Progress,
            )
        )
}
