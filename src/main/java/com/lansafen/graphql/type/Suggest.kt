/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type Suggest.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Suggest {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Suggest").build()
  }
}
