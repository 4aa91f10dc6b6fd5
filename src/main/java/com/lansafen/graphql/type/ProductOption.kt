/*
 * Exposes the schema object type ProductOption as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductOption {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductOption").build()
  }
}
