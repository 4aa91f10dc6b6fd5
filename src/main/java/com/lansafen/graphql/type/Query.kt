/*
 * Exposes the schema object type Query as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
