/*
 * Picks the view for loaded order data: an empty-state view that can open categories, or the order
 * overview; other Content subtypes render nothing.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.orders.impl.model.OrderListViewState

@Composable
fun OrderListScreenContent(modifier: Modifier = Modifier, contentState: OrderListViewState.Content, openCategories: () -> Unit, onLoadMoreOrders: () -> Unit, onOrderItemClicked: (String) -> Unit) {
    when (contentState) {
        is OrderListViewState.Content.OrderListEmpty -> {
            OrdersEmptyView(modifier, openCategories)
        }
        is OrderListViewState.Content.OrderListContent -> {
            // The load-more callback is null when no more orders exist, and the loading flag is
            // inverted before being passed.
            OrderListOverview(modifier, contentState.orders, !contentState.isLoadingMoreItemsNeeded, if (contentState.hasMoreOrders) onLoadMoreOrders else null, onOrderItemClicked)
        }
        else -> {
        }
    }
}
