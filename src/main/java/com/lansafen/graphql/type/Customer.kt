/*
 * Provides the descriptor for the Customer object type, with no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Customer {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Customer").build()
  }
}
