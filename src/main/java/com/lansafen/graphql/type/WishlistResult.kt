/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type WishlistResult.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class WishlistResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("WishlistResult").build()
  }
}
