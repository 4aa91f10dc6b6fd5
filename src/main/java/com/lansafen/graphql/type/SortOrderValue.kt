/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type SortOrderValue.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class SortOrderValue {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SortOrderValue").build()
  }
}
