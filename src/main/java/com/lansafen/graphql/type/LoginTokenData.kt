/*
 * Exposes the schema object type LoginTokenData as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class LoginTokenData {
  companion object {
    public val type: ObjectType = ObjectType.Builder("LoginTokenData").build()
  }
}
