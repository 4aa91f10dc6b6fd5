/*
 * Exposes the schema object type ProductPrice as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductPrice {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductPrice").build()
  }
}
