/*
 * Carries the arguments for adding an address: firstname, lastname, postcode, city and countryId
 * are required, and every Optional field defaults to Absent.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * With Apollo, Absent leaves a field out of the request, while Optional.Present(null) sends an
 * explicit null.
 */
data class AddAddressInput(
  val company: Optional<String?> = Optional.Absent,
  val firstname: String,
  val lastname: String,
  val telephone: Optional<String?> = Optional.Absent,
  val street: Optional<List<String?>?> = Optional.Absent,
  val postcode: String,
  val city: String,
  val countryId: String,
  val defaultBilling: Optional<Boolean?> = Optional.Absent,
  val defaultShipping: Optional<Boolean?> = Optional.Absent,
  val regionId: Optional<Int?> = Optional.Absent,
  val prefix: Optional<String?> = Optional.Absent,
  val shipToPackstation: Optional<Boolean?> = Optional.Absent,
  val dhlAccount: Optional<String?> = Optional.Absent
)
