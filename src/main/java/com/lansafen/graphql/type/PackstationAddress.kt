/*
 * Exposes the schema object type PackstationAddress as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PackstationAddress {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PackstationAddress").build()
  }
}
