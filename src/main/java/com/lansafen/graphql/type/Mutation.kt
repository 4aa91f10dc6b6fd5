/*
 * Exposes the schema object type Mutation as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
