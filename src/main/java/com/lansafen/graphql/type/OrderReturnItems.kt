/*
 * Carries one returned item's id, quantity and reason, each an Apollo Optional, with value
 * equality; an Absent field never equals a Present(null) one.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.Optional

class OrderReturnItems(
  public val orderItemId: Optional<String?>,
  public val qty: Optional<Int?>,
  public val reason: Optional<String?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderReturnItems) return false

    if (orderItemId != other.orderItemId) return false
    if (qty != other.qty) return false
    if (reason != other.reason) return false

    return true
  }

  override fun hashCode(): Int {
    // Multiplies by 31 between fields in the order equals checks them, keeping hashCode consistent
    // with equals.
    var result = orderItemId.hashCode()
    result = 31 * result + qty.hashCode()
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun toString(): String = "OrderReturnItems(orderItemId=$orderItemId, qty=$qty, reason=$reason)"
}
