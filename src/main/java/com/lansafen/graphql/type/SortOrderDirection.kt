/*
 * Maps the GraphQL enum SortOrderDirection to asc and desc, with UNKNOWN__ for unmatched raw
 * values.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class SortOrderDirection(
  public val rawValue: String,
) {
  asc("asc"),
  desc("desc"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SortOrderDirection", listOf("asc", "desc"))

    public fun knownValues(): Array<SortOrderDirection> = arrayOf(asc, desc)

    /**
     * This is a case-sensitive match on rawValue; for example, "DESC" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): SortOrderDirection = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
