/*
 * Exposes the schema object type ProductReviews as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviews {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductReviews").build()
  }
}
