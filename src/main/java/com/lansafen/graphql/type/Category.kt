/*
 * Holds the Category object type descriptor, built once on first use.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Category {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Category").build()
  }
}
