/*
 * Compiled selection for the removeAddress mutation: a single nullable Boolean field that takes
 * the address id from the id variable and has no nested selections.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

object RemoveAddressMutationSelections {
  @JvmField
  val removeAddressSelections = listOf(
    CompiledField.Builder(
      name = "removeAddress",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).build()
  )
}
