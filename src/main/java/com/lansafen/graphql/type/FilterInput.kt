/*
 * Describes one filter as a field name, a value list and a FilterOperator, compared by value.
 */
package com.lansafen.graphql.type

class FilterInput(
  public val field: String,
  public val value: List<String?>,
  public val operator: FilterOperator
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FilterInput) return false

    if (field != other.field) return false
    // List equality compares elements in order, so the same values in another order make two
    // inputs unequal.
    if (value != other.value) return false
    if (operator != other.operator) return false

    return true
  }

  override fun hashCode(): Int {
    var result = field.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + operator.hashCode()
    return result
  }

  override fun toString(): String = "FilterInput(field=$field, value=$value, operator=$operator)"
}
