/*
 * Exposes the schema object type ReturnedOrder as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ReturnedOrder {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ReturnedOrder").build()
  }
}
