/*
 * Exposes the schema object type ProductConfiguration as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductConfiguration {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductConfiguration").build()
  }
}
