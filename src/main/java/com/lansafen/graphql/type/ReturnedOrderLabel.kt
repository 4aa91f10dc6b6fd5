/*
 * Exposes the schema object type ReturnedOrderLabel as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ReturnedOrderLabel {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ReturnedOrderLabel").build()
  }
}
