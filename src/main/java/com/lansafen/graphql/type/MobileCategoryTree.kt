/*
 * Exposes the schema object type MobileCategoryTree as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MobileCategoryTree {
  companion object {
    public val type: ObjectType = ObjectType.Builder("MobileCategoryTree").build()
  }
}
