package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import kotlinx.coroutines.delay

internal suspend fun ProductDetailsViewModel.onInStockSubscriptionEvent() {
    // Show the success state for a second, then return to the call to action.
    updateInStockSubscriptionState(ButtonState.Success, true)
    // If the coroutine is cancelled during this delay, the button stays in Success.
    delay(1000L)
    updateInStockSubscriptionState(ButtonState.Cta, true)
}
