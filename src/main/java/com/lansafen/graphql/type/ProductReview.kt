/*
 * Exposes the schema object type ProductReview as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductReview {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductReview").build()
  }
}
