/*
 * Compiled selection for the setRemoveProductFromWishlist mutation, which takes the productId
 * variable and reads only the success flag of the wishlist result.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.WishlistResult

object RemoveFromWishlistMutationSelections {
  @JvmField
  val __successFields = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The root field name differs from this property's name; the string passed to name is what the
   * server sees.
   */
  @JvmField
  val removeWishlistSelections = listOf(
    CompiledField.Builder(
      name = "setRemoveProductFromWishlist",
      type = WishlistResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "productId",
        value = CompiledVariable("productId")
      ).build()
    )).selections(__successFields)
    .build()
  )
}
