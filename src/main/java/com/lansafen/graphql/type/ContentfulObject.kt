/*
 * Declares the GraphQL interface ContentfulObject by name, with no other builder settings.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class ContentfulObject {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("ContentfulObject").build()
  }
}
