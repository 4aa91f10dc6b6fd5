/*
 * Holds the schema descriptor for the AddPaybackResponse object type, built once.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AddPaybackResponse {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AddPaybackResponse").build()
  }
}
