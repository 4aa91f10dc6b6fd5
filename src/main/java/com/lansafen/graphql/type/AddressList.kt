/*
 * Provides the descriptor for the AddressList object type, with no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AddressList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AddressList").build()
  }
}
