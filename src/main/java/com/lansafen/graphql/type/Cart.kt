/*
 * Exposes the Cart object type descriptor, which declares no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Cart {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Cart").build()
  }
}
