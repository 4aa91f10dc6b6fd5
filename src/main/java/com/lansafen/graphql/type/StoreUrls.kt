/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type StoreUrls, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class StoreUrls {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("StoreUrls").build()
  }
}
