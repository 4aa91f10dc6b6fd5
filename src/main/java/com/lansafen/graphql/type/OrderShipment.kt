/*
 * Exposes the schema object type OrderShipment as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderShipment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderShipment").build()
  }
}
