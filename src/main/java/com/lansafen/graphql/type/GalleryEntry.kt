/*
 * Exposes the schema object type GalleryEntry as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class GalleryEntry {
  companion object {
    public val type: ObjectType = ObjectType.Builder("GalleryEntry").build()
  }
}
