/*
 * Maps the GraphQL enum AggregationType to Kotlin constants, with UNKNOWN__ for raw values outside
 * the schema list.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class AggregationType(
  public val rawValue: String,
) {
  term("term"),
  range("range"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("AggregationType", listOf("term", "range"))

    public fun knownValues(): Array<AggregationType> = arrayOf(term, range)

    /**
     * This is a case-sensitive linear match on rawValue; for example, "Range" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AggregationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
