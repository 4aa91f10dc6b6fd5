/*
 * Mavericks state for the order return screen: order identity, currency, one input state per
 * returnable line, an optional error and the button state.
 */
package com.lansafen.mobile.features.orders.impl.model

import com.airbnb.mvrx.MavericksState
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class OrderReturnViewState(
    val orderId: Int,
    val orderNumber: String,
    val orderStatus: OrderStatus,
    val currency: String,
    val orderReturnItemStates: List<OrderReturnItemState>,
    val error: Error?,
    val buttonState: ButtonState = ButtonState.Cta,
) : MavericksState {

    /**
     * No-argument constructor builds a blank state: zero id, empty strings, UNKNOWN status, no
     * items, no error and the Cta button.
     */
    constructor() : this(0, "", OrderStatus.UNKNOWN, "", emptyList(), null)

    /**
     * Returns a copy holding a new Error for the reason, with every item's inputs re-enabled and
     * the button back to Cta; values and isError flags stay as they were.
     */
    fun withErrorReason(reason: Error.Reason): OrderReturnViewState {
        val error = Error(reason)
        return copy(
            orderReturnItemStates = orderReturnItemStates.map { returnItemState ->
                returnItemState.copy(
                    quantitySelectorState = returnItemState.quantitySelectorState.copy(isEnabled = true),
                    reasonSelectorState = returnItemState.reasonSelectorState.copy(isEnabled = true),
                )
            },
            error = error,
            buttonState = ButtonState.Cta,
        )
    }
}
