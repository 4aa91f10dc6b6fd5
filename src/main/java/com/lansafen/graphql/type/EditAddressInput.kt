package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Unlike AddAddressInput, id and street are required here, and street entries may be null. The
 * other Optional<Nothing?> fields still hold only Absent or null.
 */
data class EditAddressInput(
  val id: Int,
  val company: Optional<Nothing?> = Optional.Absent,
  val firstname: String,
  val lastname: String,
  val telephone: Optional<Nothing?> = Optional.Absent,
  val street: List<String?>,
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
