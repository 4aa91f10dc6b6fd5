/*
 * Groups the in-stock subscription flags with the state of its button.
 */
package com.lansafen.mobile.features.product_card.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class InStockSubscriptionData(
    val showAddInStockSubscription: Boolean,
    val inStockSubscriptionButtonState: ButtonState,
    val isInStockSubscriptionEnabled: Boolean,
) {
    /**
     * Lets callers leave out the button state, which then starts as ButtonState.Cta.
     */
    constructor(showAddInStockSubscription: Boolean, isInStockSubscriptionEnabled: Boolean) :
        this(showAddInStockSubscription, ButtonState.Cta, isInStockSubscriptionEnabled)
}
