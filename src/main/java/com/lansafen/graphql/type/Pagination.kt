/*
 * Exposes the schema object type Pagination as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Pagination {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Pagination").build()
  }
}
