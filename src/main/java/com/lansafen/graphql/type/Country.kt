/*
 * Exposes the Country object type descriptor, which declares no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Country {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Country").build()
  }
}
