/*
 * Carries email and password as a GraphQL input object; both fields are required and non-null.
 */
package com.lansafen.graphql.type

public data class SignInInput(
  public val email: String,
  public val password: String,
)
