/*
 * Selects a bundle option by id, with a quantity and non-null selection ids.
 */
package com.lansafen.graphql.type

data class BundleProductOptionInput(
  val id: String,
  val qty: Double,
  val selections: List<String>
)
