/*
 * Holds one order's ids, status, total amount and currency; the date may be null.
 */
package com.lansafen.mobile.features.orders.impl.model

import java.util.Date

data class Order(
    val orderId: String,
    val orderNumber: String,
    val orderDate: Date?,
    val orderStatus: OrderStatus,
    val amount: Double,
    val currency: String
)
