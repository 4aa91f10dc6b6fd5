/*
 * One article to return, with its order item id, quantity and reason.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_return

data class OrderArticleReturnRemote(
  val orderItemId: Int,
  val returnQty: Double,
  val reason: String,
)
