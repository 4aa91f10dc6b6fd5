/*
 * Compiled selection for the signUp mutation: a non-null Boolean field whose single input argument
 * takes the whole input variable, so the variables set the shape of the submitted object, not this
 * tree.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLBoolean

object SignUpMutationSelections {
  @JvmField
  val signUpSelections = listOf(
    CompiledField.Builder(
      name = "signUp",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).build()
  )
}
