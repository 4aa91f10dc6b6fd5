package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AppHomeModule {
  public companion object {
    public val reserved: Int = 0

    /**
     * Runs on first companion access and reads ContentfulObject.interfaceType, so ContentfulObject
     * initialises first.
     */
    init {
      ObjectType.Builder("AppHomeModule").interfaces(listOf(ContentfulObject.interfaceType)).build()
    }
  }
}
