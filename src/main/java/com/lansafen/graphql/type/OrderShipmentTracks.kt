/*
 * Exposes the schema object type OrderShipmentTracks as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderShipmentTracks {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderShipmentTracks").build()
  }
}
