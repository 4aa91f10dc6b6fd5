/*
 * Compiled selection for the setDefaultShippingAddress mutation, which reads success and message
 * from its result.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.Error
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLString

object SetDefaultShippingAddressMutationSelections {
  @JvmField
  val __resultFields = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The result is typed as Error but is read only for success and message. The argument named
   * defaultShipping takes the variable named id, so callers supply id.
   */
  @JvmField
  val setDefaultShippingSelections = listOf(
    CompiledField.Builder(
      name = "setDefaultShippingAddress",
      type = Error.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "defaultShipping",
        value = CompiledVariable("id")
      ).build()
    )).selections(__resultFields)
    .build()
  )
}
