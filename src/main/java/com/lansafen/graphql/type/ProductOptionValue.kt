/*
 * Exposes the schema object type ProductOptionValue as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductOptionValue {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductOptionValue").build()
  }
}
