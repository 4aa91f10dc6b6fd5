/*
 * Exposes the schema object type ProductReviewRatingVote as an ObjectType constant.
 */
package com.lansafen.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductReviewRatingVote {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ProductReviewRatingVote").build()
  }
}
