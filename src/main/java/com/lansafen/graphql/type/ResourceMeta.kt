/*
 * Exposes the schema object type ResourceMeta as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ResourceMeta {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ResourceMeta").build()
  }
}
