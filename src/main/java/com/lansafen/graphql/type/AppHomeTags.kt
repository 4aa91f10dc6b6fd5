package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AppHomeTags {
  public companion object {
    /**
     * Declares the ContentfulObject interface. Reading ContentfulObject.type here initialises
     * ContentfulObject before this value.
     */
    public val type: ObjectType =
      ObjectType.Builder("AppHomeTags").interfaces(listOf(ContentfulObject.type)).build()
  }
}
