/*
 * Mavericks state for the order list, starting in Loading with pull-to-refresh off.
 */
package com.lansafen.mobile.features.orders.impl.model

import com.airbnb.mvrx.MavericksState

data class OrderListMavericksState(
    val viewState: OrderListViewState = OrderListViewState.Loading,
    val isPullToRefreshNeeded: Boolean = false,
) : MavericksState
