/*
 * Exposes the schema object type ProductReviewResult as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviewResult {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductReviewResult").build()
  }
}
