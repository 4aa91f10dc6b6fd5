/*
 * Exposes the schema object type Product as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Product {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Product").build()
  }
}
