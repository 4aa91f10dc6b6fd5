/*
 * An input object in which product_id and qty are left out of the serialized input while they are
 * Absent.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

@Suppress("RedundantVisibilityModifier")
public data class WishlistProduct(
  public val product_id: Optional<Int?> = Optional.Absent,
  public val qty: Optional<Float?> = Optional.Absent,
)
