/*
 * Exposes the schema object type ProductReviewSummary as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviewSummary {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductReviewSummary").build()
  }
}
