/*
 * Compiled selection for the requestPasswordReset mutation: a nullable Boolean field whose single
 * input argument comes whole from the input variable, with no nested selections.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

object ResetPasswordMutationSelections {
  @JvmField
  val resetPasswordSelections = listOf(
    CompiledField.Builder(
      name = "requestPasswordReset",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).build()
  )
}
