/*
 * Response model for a returned order, holding a nullable list of return slips.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class ReturnedOrderRemote(
  val returnSlipsRemote: List<ReturnSlipRemote>?
)
