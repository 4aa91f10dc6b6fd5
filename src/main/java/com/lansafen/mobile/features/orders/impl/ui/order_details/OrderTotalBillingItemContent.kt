/*
 * Passes the whole OrderDetails unchanged to OrderTotalBillingItem, adding no modifier, state or
 * layout.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composable

import com.lansafen.mobile.features.orders.impl.model.OrderDetails

@Composable
internal fun OrderTotalBillingItemContent(details: OrderDetails) {
    OrderTotalBillingItem(
        details = details,
    )
}
