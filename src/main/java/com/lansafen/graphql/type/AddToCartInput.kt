/*
 * Describes one cart line by SKU and quantity; each option list defaults to Absent and may hold
 * null entries.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

data class AddToCartInput(
  val sku: String,
  val qty: Double,
  val options: Optional<List<ProductOptionInput?>?> = Optional.Absent,
  val bundleOptions: Optional<List<BundleProductOptionInput?>?> = Optional.Absent,
  val customOptions: Optional<List<ProductCustomOptionsInput?>?> = Optional.Absent
)
