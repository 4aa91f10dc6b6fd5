/*
 * States of the order list screen: loading, content that is either empty or a page-backed list, or
 * an error carrying the retry button's state.
 */
package com.lansafen.mobile.features.orders.impl.model

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

sealed interface OrderListViewState {

    data object Loading : OrderListViewState

    /**
     * Sealed, so the screen handles both content kinds in a single branch.
     */
    sealed interface Content : OrderListViewState {

        data object OrderListEmpty : Content

        /**
         * hasMoreOrders: the server has a next page; isLoadingMoreItemsNeeded: that page is being
         * loaded now.
         */
        data class OrderListContent(
            val orders: List<Order>,
            val hasMoreOrders: Boolean,
            val isLoadingMoreItemsNeeded: Boolean,
        ) : Content
    }

    data class Error(
        val reason: Reason,
        val ctaButtonState: ButtonState,
    ) : OrderListViewState {
        enum class Reason { NETWORK, GENERAL }
    }
}
