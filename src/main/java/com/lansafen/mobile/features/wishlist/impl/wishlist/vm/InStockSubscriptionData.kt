/*
 * Holds one wishlist entry's in-stock subscription flags together with the state of its
 * subscription button.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class InStockSubscriptionData(
    val showAddInStockSubscription: Boolean,
    val inStockSubscriptionButtonState: ButtonState,
    val isInStockSubscriptionEnabled: Boolean,
) {
    /**
     * Sets the button state to ButtonState.Cta, so callers pass only the two flags.
     */
    constructor(showAddInStockSubscription: Boolean, isInStockSubscriptionEnabled: Boolean) :
        this(showAddInStockSubscription, ButtonState.Cta, isInStockSubscriptionEnabled)
}
