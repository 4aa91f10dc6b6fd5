/*
 * Bundles the sign-up fields as a GraphQL input object. Fields with plain types are always
 * serialized. Optional fields default to Absent and are left out of the input until they are set.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) sends an explicit null, unlike Absent. defaultBilling and defaultShipping
 * are always sent and default to true.
 */
public data class SignUpInput(
  public val email: String,
  public val firstname: String,
  public val lastname: String,
  public val password: String,
  public val autoSignIn: Optional<Boolean?> = Optional.Absent,
  public val defaultBilling: Boolean = true,
  public val defaultShipping: Boolean = true,
  public val street: String,
  public val company: Optional<String?> = Optional.Absent,
  public val city: String,
  public val telephone: Optional<String?> = Optional.Absent,
  public val prefix: String,
  public val postcode: String,
  public val countryId: String,
  public val regionId: Optional<Int?> = Optional.Absent,
  public val confirmPassword: String,
  public val is_subscribed: Optional<Boolean?> = Optional.Absent,
  public val terms: Optional<Boolean?> = Optional.Absent,
)
