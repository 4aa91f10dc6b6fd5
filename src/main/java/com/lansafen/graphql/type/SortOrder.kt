/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SortOrder, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class SortOrder {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SortOrder").build()
  }
}
