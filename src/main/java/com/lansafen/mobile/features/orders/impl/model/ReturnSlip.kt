/*
 * One return slip, whose order id, date and product list may be null.
 */
package com.lansafen.mobile.features.orders.impl.model

import java.util.Date

data class ReturnSlip(
    val orderId: Int?,
    val date: Date?,
    val returnedProducts: List<ReturnedProduct>?,
)
