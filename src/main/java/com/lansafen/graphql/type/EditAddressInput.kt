/*
 * Carries the arguments for editing the address given by id; unlike AddAddressInput, street here
 * is a required list whose entries may be null.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Here shipToPackstation is an optional Int rather than a Boolean, so callers pass a number, not
 * true or false.
 */
data class EditAddressInput(
  val id: Int,
  val company: Optional<String?> = Optional.Absent,
  val firstname: String,
  val lastname: String,
  val telephone: Optional<String?> = Optional.Absent,
  val street: List<String?>,
  val postcode: String,
  val city: String,
  val countryId: String,
  val defaultBilling: Optional<Boolean?> = Optional.Absent,
  val defaultShipping: Optional<Boolean?> = Optional.Absent,
  val regionId: Optional<Int?> = Optional.Absent,
  val prefix: Optional<String?> = Optional.Absent,
  val shipToPackstation: Optional<Int?> = Optional.Absent,
  val dhlAccount: Optional<String?> = Optional.Absent
)
