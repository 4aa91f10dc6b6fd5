/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type ShopStoreEntry.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ShopStoreEntry {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ShopStoreEntry").build()
  }
}
