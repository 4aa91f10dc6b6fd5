package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Fields without a default must always be given. Each Optional<Nothing?> field can only be Absent
 * (left out) or Present(null), because null is the only value of Nothing?.
 */
data class AddAddressInput(
  val company: Optional<Nothing?> = Optional.Absent,
  val firstname: String,
  val lastname: String,
  val telephone: Optional<Nothing?> = Optional.Absent,
  val street: Optional<Nothing?> = Optional.Absent,
  val postcode: String,
  val city: String,
  val countryId: String,
  val defaultBilling: Optional<Nothing?> = Optional.Absent,
  val defaultShipping: Optional<Nothing?> = Optional.Absent,
  val regionId: Optional<Nothing?> = Optional.Absent,
  val prefix: Optional<Nothing?> = Optional.Absent,
  val shipToPackstation: Optional<Nothing?> = Optional.Absent,
  val dhlAccount: Optional<Nothing?> = Optional.Absent
)
