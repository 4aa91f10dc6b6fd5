/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ZipPattern, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ZipPattern {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ZipPattern").build()
  }
}
