/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ZipCode, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ZipCode {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ZipCode").build()
  }
}
