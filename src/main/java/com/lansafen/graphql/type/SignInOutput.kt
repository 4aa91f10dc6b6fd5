/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type SignInOutput, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class SignInOutput {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SignInOutput").build()
  }
}
