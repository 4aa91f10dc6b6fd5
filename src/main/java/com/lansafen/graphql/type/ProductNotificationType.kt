/*
 * Maps the GraphQL enum ProductNotificationType, which has the single value stock; any other raw
 * value becomes UNKNOWN__.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class ProductNotificationType(
  public val rawValue: String,
) {
  stock("stock"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ProductNotificationType", listOf("stock"))

    public fun knownValues(): Array<ProductNotificationType> = arrayOf(stock)

    /**
     * This is a case-sensitive match on rawValue; for example, "STOCK" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ProductNotificationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
