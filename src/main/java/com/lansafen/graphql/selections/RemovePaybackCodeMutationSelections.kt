/*
 * Compiled selection for the removePaybackIdFromQuote mutation: one nullable Boolean field that
 * takes no arguments and has no nested selections.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.lansafen.graphql.type.GraphQLBoolean

object RemovePaybackCodeMutationSelections {
  @JvmField
  val removePaybackCodeSelections = listOf(
    CompiledField.Builder(
      name = "removePaybackIdFromQuote",
      type = GraphQLBoolean.type
    ).build()
  )
}
