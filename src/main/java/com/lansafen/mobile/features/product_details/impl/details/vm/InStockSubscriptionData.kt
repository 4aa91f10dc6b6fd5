/*
 * Carries the in-stock subscription flags together with the state of the subscription button.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class InStockSubscriptionData(
    val showAddInStockSubscription: Boolean,
    val inStockSubscriptionButtonState: ButtonState,
    val isInStockSubscriptionEnabled: Boolean
) {
    /**
     * Lets callers omit the button state; the button then starts as ButtonState.Cta, and only the
     * primary constructor or copy can set another state.
     */
    constructor(
        showAddInStockSubscription: Boolean,
        isInStockSubscriptionEnabled: Boolean
    ) : this(
        showAddInStockSubscription = showAddInStockSubscription,
        inStockSubscriptionButtonState = ButtonState.Cta,
        isInStockSubscriptionEnabled = isInStockSubscriptionEnabled
    )
}
