/*
 * Describes a query that reads a single amount, leftForFreeshipping, from the cart.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Cart
import com.lansafen.graphql.type.GraphQLFloat

public object LeftForFreeShipmentQuerySelections {
  /**
   * The amount is a nullable Float, while the cart root field above it is declared non-null.
   */
  public val leftForFreeShipmentFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "leftForFreeshipping",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Root selections of the operation.
   */
  public val rootFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "cart",
      type = Cart.type.notNull()
    ).selections(leftForFreeShipmentFields).build()
  )
}
