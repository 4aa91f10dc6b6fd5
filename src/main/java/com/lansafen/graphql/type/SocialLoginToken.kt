/*
 * Builds, once, the Apollo ObjectType descriptor that names the GraphQL type SocialLoginToken.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class SocialLoginToken {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SocialLoginToken").build()
  }
}
