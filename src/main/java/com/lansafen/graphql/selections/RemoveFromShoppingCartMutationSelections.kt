/*
 * Compiled selection for the removeCartItem mutation, which forwards the whole input variable as
 * one argument and reads back the payload's itemId.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.RemoveCartItemPayload

object RemoveFromShoppingCartMutationSelections {
  /**
   * itemId is declared non-null inside a nullable payload.
   */
  @JvmField
  val __itemIdFields = listOf(
    CompiledField.Builder(
      name = "itemId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The input argument is passed as a single variable, so the caller's variables set its object
   * shape, not this tree.
   */
  @JvmField
  val removeCartItemSelections = listOf(
    CompiledField.Builder(
      name = "removeCartItem",
      type = RemoveCartItemPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__itemIdFields)
    .build()
  )
}
