/*
 * Exposes the schema object type OrderItem as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderItem {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderItem").build()
  }
}
