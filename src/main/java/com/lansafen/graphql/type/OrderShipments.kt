/*
 * Exposes the schema object type OrderShipments as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderShipments {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderShipments").build()
  }
}
