/*
 * Response model for one return slip: its order id, date and returned products.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class ReturnSlipRemote(
  val orderId: Int?,
  val date: String?,
  val returnedProductsRemote: List<ReturnedProductRemote>?
)
