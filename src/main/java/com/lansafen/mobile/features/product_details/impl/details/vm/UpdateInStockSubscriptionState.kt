/*
 * Content transform that rebuilds the in-stock subscription data from the given button state and
 * subscribed flag. Visibility is re-evaluated through the view model when the transform is
 * applied, not when it is constructed.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal class UpdateInStockSubscriptionState(
    private val viewModel: ProductDetailsViewModel,
    private val state: ButtonState,
    private val isSubscribed: Boolean
) : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content): ProductDetailsState.Content {
        return content.copy(
            inStockSubscriptionData = InStockSubscriptionData(
                showAddInStockSubscription = viewModel.shouldShowInStockSubscription(),
                inStockSubscriptionButtonState = state,
                isInStockSubscriptionEnabled = isSubscribed
            )
        )
    }
}
