/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type ZipCodeList.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ZipCodeList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ZipCodeList").build()
  }
}
