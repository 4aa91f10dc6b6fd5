/*
 * Exposes the schema object type SearchProductList as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SearchProductList {
  companion object {
    public val type: ObjectType = ObjectType.Builder("SearchProductList").build()
  }
}
