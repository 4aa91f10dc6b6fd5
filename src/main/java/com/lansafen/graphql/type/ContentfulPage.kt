package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ContentfulPage {
  public companion object {
    /**
     * Declares the ContentfulObject interface. Reading ContentfulObject.type here initialises
     * ContentfulObject before this value.
     */
    public val type: ObjectType =
      ObjectType.Builder("ContentfulPage").interfaces(listOf(ContentfulObject.type)).build()
  }
}
