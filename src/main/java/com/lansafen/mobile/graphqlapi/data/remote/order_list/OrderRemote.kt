/*
 * One order as shown in the order list, filled in by the list response mapper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_list

data class OrderRemote(
  val orderId: String,
  val orderNumber: String,
  val orderDate: String,
  val orderStatus: String,
  val amount: Double,
  val currency: String
)
