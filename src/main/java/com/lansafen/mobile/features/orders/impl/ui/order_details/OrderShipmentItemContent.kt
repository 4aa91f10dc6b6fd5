/*
 * Forwards shipment data to OrderShipmentItem, renaming carrier to shipmentProvider and
 * trackingNumber to shipmentNumber, and passing the callback as onclick.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composable

@Composable
internal fun OrderShipmentItemContent(
    carrier: String,
    trackingNumber: String,
    onClick: () -> Unit,
) {
    OrderShipmentItem(
        shipmentProvider = carrier,
        shipmentNumber = trackingNumber,
        onclick = onClick,
    )
}
