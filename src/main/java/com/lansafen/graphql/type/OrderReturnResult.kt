/*
 * Exposes the schema object type OrderReturnResult as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderReturnResult {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderReturnResult").build()
  }
}
