/*
 * One order line item with its price, ordered quantity and quantity still returnable.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class OrderBillingRemote(
    val orderItemId: Int,
    val name: String,
    val articleNumber: String,
    val rowTotalInclTax: Double?,
    val quantity: Double,
    val returnableQty: Double
)
