/*
 * Holds one shipment tracking entry; of its three fields only the tracking link is non-null.
 */
package com.lansafen.mobile.features.orders.impl.model

data class Track(
    val orderId: Int?,
    val trackNumber: String?,
    val trackingLink: String,
)
