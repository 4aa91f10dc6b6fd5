/*
 * Pairs a custom option id with an Int value; both fields decide equality and hash.
 */
package com.lansafen.graphql.type

class ProductCustomOptionsInput(
  public val id: String,
  public val `value`: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductCustomOptionsInput) return false

    if (id != other.id) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    // An Int's hash is the Int itself, so the result is 31*id.hashCode()+value.
    var result = id.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String = "ProductCustomOptionsInput(id=$id, value=$value)"
}
