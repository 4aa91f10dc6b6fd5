/*
 * Response model for an order's shipment, holding a nullable list of tracks.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class OrderShipmentRemote(
  val tracks: List<TrackRemote>?
)
