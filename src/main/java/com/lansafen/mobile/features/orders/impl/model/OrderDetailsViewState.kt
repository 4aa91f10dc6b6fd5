/*
 * States of the order details screen: loading, the loaded order with its return status and invoice
 * flags, or an error with the retry button's state.
 */
package com.lansafen.mobile.features.orders.impl.model

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

sealed interface OrderDetailsViewState {

    data object Loading : OrderDetailsViewState

    data class OrderDetailsContent(
        val orderDetails: OrderDetails,
        val orderReturnStatus: OrderReturnStatus,
        val orderInvoice: String,
        val hasInvoice: Boolean,
        val isLoadingInvoice: Boolean,
    ) : OrderDetailsViewState

    data class Error(
        val reason: Reason,
        val buttonState: ButtonState,
    ) : OrderDetailsViewState {
        enum class Reason { NETWORK, GENERAL }
    }
}
