/*
 * Flashes the in-stock subscription button to success for one second, then returns it to its
 * call-to-action state.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import kotlinx.coroutines.delay

internal suspend fun ProductDetailsViewModel.inStockSubscriptionEvent() {
    updateInStockSubscriptionState(ButtonState.Success, false)
    delay(1000)
    updateInStockSubscriptionState(ButtonState.Cta, false)
}
