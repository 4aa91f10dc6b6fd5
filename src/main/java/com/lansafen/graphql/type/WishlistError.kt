/*
 * Holds the WishlistError ObjectType descriptor. @JvmField exposes type to Java as a static field.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("RedundantVisibilityModifier")
public class WishlistError {
  public companion object {
    @JvmField
    public val type: ObjectType = ObjectType.Builder("WishlistError").build()

  }
}
