/*
 * Mavericks state for the order details screen, starting in Loading and not refreshing.
 */
package com.lansafen.mobile.features.orders.impl.model

import com.airbnb.mvrx.MavericksState

data class OrderDetailsMavericksState(
    val viewState: OrderDetailsViewState = OrderDetailsViewState.Loading,
    val isRefreshing: Boolean = false,
) : MavericksState
