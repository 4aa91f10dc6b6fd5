/*
 * Exposes the schema object type OrderList as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderList {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderList").build()
  }
}
