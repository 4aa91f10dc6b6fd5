/*
 * Pairs an order item id with a return quantity and reason, both optional.
 */
package com.lansafen.mobile.features.orders.impl.model

data class OrderArticleReturn(
    val orderItemId: Int,
    val returnQty: Int?,
    val reason: String?
)
