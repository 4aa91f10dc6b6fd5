package com.lansafen.mobile.features.orders.impl.model

/**
 * tracks may be null as well as empty, and its elements are untyped.
 */
data class OrderShipment(
    val tracks: List<Any>?,
)
