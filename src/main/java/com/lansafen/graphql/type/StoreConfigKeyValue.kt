/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type StoreConfigKeyValue.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class StoreConfigKeyValue {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("StoreConfigKeyValue").build()
  }
}
