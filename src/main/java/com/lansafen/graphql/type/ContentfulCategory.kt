/*
 * Holds the ContentfulCategory descriptor, which, unlike ContentfulPage, declares no interfaces.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ContentfulCategory {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContentfulCategory").build()
  }
}
