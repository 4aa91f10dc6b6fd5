/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SuggestValue, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class SuggestValue {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SuggestValue").build()
  }
}
