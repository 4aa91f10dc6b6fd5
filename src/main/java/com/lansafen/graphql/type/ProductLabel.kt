/*
 * Exposes the schema object type ProductLabel as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductLabel {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductLabel").build()
  }
}
