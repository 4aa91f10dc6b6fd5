/*
 * Exposes the schema object type ProductOptionValueSwatch as a single ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductOptionValueSwatch {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductOptionValueSwatch").build()
  }
}
