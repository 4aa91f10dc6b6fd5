/*
 * Exposes the schema object type ProductReviewSummaryPerStar as a single ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviewSummaryPerStar {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductReviewSummaryPerStar").build()
  }
}
