/*
 * Exposes the schema object type OrderReturnItemsEntry as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class OrderReturnItemsEntry {
  companion object {
    public val type: ObjectType = ObjectType.Builder("OrderReturnItemsEntry").build()
  }
}
