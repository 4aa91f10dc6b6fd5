package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AppWidget {
  public companion object {
    // Runs on first companion access and reads ContentfulObject.type, so
    // ContentfulObject initialises first.
    public val type: ObjectType = ObjectType.Builder("AppWidget").interfaces(listOf(ContentfulObject.type)).build()
  }
}
