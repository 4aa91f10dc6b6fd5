/*
 * Response model for one returned product: its return id and name.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class ReturnedProductRemote(
  val returnId: Int?,
  val name: String?
)
