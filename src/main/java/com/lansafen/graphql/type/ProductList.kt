/*
 * Exposes the schema object type ProductList as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductList {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductList").build()
  }
}
