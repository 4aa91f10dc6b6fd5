/*
 * Shows the orders list's empty state by handing the shared EmptyListView an order icon, a button
 * text resource and the caller's openCategories lambda as the button action.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.widgets.empty_view.EmptyListView
import com.lansafen.mobile.features.orders.impl.R

@Composable
fun OrdersEmptyView(
    modifier: Modifier,
    openCategories: () -> Unit,
) {
    EmptyListView(
        modifier = modifier,
        iconRes = R.drawable.ic_order_empty,
        buttonTextRes = R.string.error_empty_orders,
        onCTAButtonClick = openCategories,
    )
}

@Composable
private fun OrdersEmptyViewPreview() {
    // The trailing empty lambda fills openCategories, so the preview's button does nothing.
    OrdersEmptyView(
        modifier = Modifier.fillMaxSize().background(Color.White),
    ) {}
}
