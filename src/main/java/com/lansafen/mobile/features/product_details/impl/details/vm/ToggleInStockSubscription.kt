/*
 * Returns a copy of the content in which the in-stock subscription button shows Progress, while
 * its visibility and enabled flags are carried over. The type matches the transform that
 * UpdateProductDetailsContent takes.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object ToggleInStockSubscription : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content): ProductDetailsState.Content {
        return content.copy(
            inStockSubscriptionData = InStockSubscriptionData(
                showAddInStockSubscription = content.inStockSubscriptionData.showAddInStockSubscription,
                inStockSubscriptionButtonState = ButtonState.Progress,
                isInStockSubscriptionEnabled = content.inStockSubscriptionData.isInStockSubscriptionEnabled
            )
        )
    }
}
