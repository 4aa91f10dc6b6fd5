/*
 * Compiled selection for the removePaybackCoupon mutation, which returns a nullable Boolean.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

object RemovePaybackCouponMutationSelections {
  /**
   * The input argument is an inline object whose couponCode key is filled from the variable named
   * code, so callers must supply code, not couponCode.
   */
  @JvmField
  val removePaybackCouponSelections = listOf(
    CompiledField.Builder(
      name = "removePaybackCoupon",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "couponCode" to CompiledVariable("code")
        )
      ).build()
    )).build()
  )
}
