/*
 * Exposes the schema object type Packstation as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Packstation {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Packstation").build()
  }
}
