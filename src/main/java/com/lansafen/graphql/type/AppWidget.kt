package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AppWidget {
  public companion object {
    public val reserved: Int = 0

    init {
      // Runs on first companion access and reads ContentfulObject.interfaceType, so
      // ContentfulObject initialises first.
      ObjectType.Builder("AppWidget").interfaces(listOf(ContentfulObject.interfaceType)).build()
    }
  }
}
