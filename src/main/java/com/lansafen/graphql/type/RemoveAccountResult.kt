/*
 * Exposes the schema object type RemoveAccountResult as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RemoveAccountResult {
  companion object {
    public val type: ObjectType = ObjectType.Builder("RemoveAccountResult").build()
  }
}
