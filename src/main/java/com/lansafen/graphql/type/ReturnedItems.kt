/*
 * Exposes the schema object type ReturnedItems as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ReturnedItems {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ReturnedItems").build()
  }
}
