/*
 * Response model for one shipment track: its carrier, tracking number and link.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class TrackRemote(
  val orderId: Int?,
  val trackNumber: String?,
  val carrierCode: String?,
  val trackUrl: String?
)
