/*
 * Exposes the schema object type Search as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Search {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Search").build()
  }
}
