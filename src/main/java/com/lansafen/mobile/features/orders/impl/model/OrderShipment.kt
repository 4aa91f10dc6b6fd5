package com.lansafen.mobile.features.orders.impl.model

/**
 * tracks may be null as well as empty.
 */
data class OrderShipment(
    val tracks: List<Track>?,
)
