/*
 * Exposes the schema object type ProductImage as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductImage {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductImage").build()
  }
}
