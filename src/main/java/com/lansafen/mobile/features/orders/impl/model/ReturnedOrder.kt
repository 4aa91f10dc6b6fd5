/*
 * Groups an order's return slips; the list itself may be null.
 */
package com.lansafen.mobile.features.orders.impl.model

data class ReturnedOrder(
    val returnSlips: List<ReturnSlip>?,
)
