/*
 * Maps the GraphQL enum FilterOperator to Kotlin constants; a raw value that matches no constant
 * becomes UNKNOWN__.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class FilterOperator(
  public val rawValue: String,
) {
  eq("eq"),
  /**
   * Backticks let the Kotlin keyword in serve as the constant name; its raw value is plain "in".
   */
  `in`("in"),
  range("range"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FilterOperator", listOf("eq", "in", "range"))

    public fun knownValues(): Array<FilterOperator> = arrayOf(eq, `in`, range)

    public fun safeValueOf(rawValue: String): FilterOperator = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
