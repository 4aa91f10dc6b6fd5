/*
 * Exposes the schema object type RemoveCartItemPayload as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RemoveCartItemPayload {
  companion object {
    public val type: ObjectType = ObjectType.Builder("RemoveCartItemPayload").build()
  }
}
