/*
 * Holds the ContentfulProduct descriptor, which lists no interfaces, not even ContentfulObject.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ContentfulProduct {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContentfulProduct").build()
  }
}
