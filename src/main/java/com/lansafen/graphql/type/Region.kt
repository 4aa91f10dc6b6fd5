/*
 * Exposes the schema object type Region as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Region {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Region").build()
  }
}
