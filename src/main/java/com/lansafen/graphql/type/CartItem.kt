/*
 * Provides the descriptor for the CartItem object type, with no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CartItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CartItem").build()
  }
}
