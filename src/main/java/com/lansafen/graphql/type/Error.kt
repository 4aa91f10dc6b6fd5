/*
 * Exposes the schema object type named Error as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Error {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Error").build()
  }
}
