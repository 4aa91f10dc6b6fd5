/*
 * Order data a return needs: id, number, status, billing lines and currency.
 */
package com.lansafen.mobile.features.orders.impl.model

data class OrderReturnDetails(
    val orderId: Int,
    val orderNumber: String,
    val orderStatus: OrderStatus,
    val orderBillings: List<OrderBilling>,
    val currency: String,
)
