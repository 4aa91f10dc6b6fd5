/*
 * Pairs a product option id with an Int value, compared by both fields.
 */
package com.lansafen.graphql.type

class ProductOptionInput(
  public val id: String,
  public val `value`: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductOptionInput) return false

    if (id != other.id) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    // Since an Int hashes to itself, id "a" with value 2 gives 31*"a".hashCode()+2.
    var result = id.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String = "ProductOptionInput(id=$id, value=$value)"
}
