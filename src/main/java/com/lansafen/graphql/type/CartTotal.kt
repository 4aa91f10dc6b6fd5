/*
 * Provides the descriptor for the CartTotal object type, with no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CartTotal {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CartTotal").build()
  }
}
