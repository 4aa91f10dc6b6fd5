/*
 * Names one cart item to remove by its string id; equality and hashCode depend only on itemId.
 */
package com.lansafen.graphql.type

class RemoveCartItemInput(
  public val itemId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveCartItemInput) return false

    if (itemId != other.itemId) return false

    return true
  }

  override fun hashCode(): Int = itemId.hashCode()

  override fun toString(): String = "RemoveCartItemInput(itemId=$itemId)"
}
