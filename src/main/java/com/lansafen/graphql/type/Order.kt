/*
 * Exposes the schema object type Order as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Order {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Order").build()
  }
}
