/*
 * Holds the CustomOption object type descriptor, built when the companion loads.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CustomOption {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CustomOption").build()
  }
}
