package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AppHomeStageSlide {
  public companion object {
    /**
     * Runs on first companion access and reads ContentfulObject.type, so ContentfulObject
     * initialises first.
     */
    public val type: ObjectType = ObjectType.Builder("AppHomeStageSlide").interfaces(listOf(ContentfulObject.type)).build()
  }
}
