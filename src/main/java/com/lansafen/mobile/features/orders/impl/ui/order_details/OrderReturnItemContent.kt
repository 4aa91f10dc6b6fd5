/*
 * Hands a return's status and click callback straight to OrderReturnItem, adding no state or
 * layout of its own.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composable

import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus

@Composable
internal fun OrderReturnItemContent(
    status: OrderReturnStatus,
    onClick: () -> Unit,
) {
    OrderReturnItem(
        status = status,
        onClick = onClick,
    )
}
