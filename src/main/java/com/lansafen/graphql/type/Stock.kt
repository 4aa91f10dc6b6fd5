/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type Stock, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Stock {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Stock").build()
  }
}
