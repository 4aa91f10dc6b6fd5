/*
 * Exposes the schema object type OrderReturnEntry as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderReturnEntry {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderReturnEntry").build()
  }
}
