/*
 * Builds the AddressSuggestion object type descriptor once, on first companion use.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AddressSuggestion {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AddressSuggestion").build()
  }
}
