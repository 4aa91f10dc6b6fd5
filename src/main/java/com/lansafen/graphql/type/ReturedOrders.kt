/*
 * Exposes the schema object type ReturedOrders as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ReturedOrders {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ReturedOrders").build()
  }
}
