/*
 * Pairs a required field name with a direction that is omitted while Absent.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

public data class SortOrderInput(
  public val field: String,
  public val direction: Optional<SortOrderDirection?> = Optional.Absent,
)
