/*
 * Holds the CartItemOption object type descriptor, built when the companion loads.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CartItemOption {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CartItemOption").build()
  }
}
