/*
 * Provides the descriptor for the CountryList object type, with no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CountryList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CountryList").build()
  }
}
