/*
 * Compiled selection for the signIn mutation, which forwards the input variable whole and reads
 * loggedIn and customerId.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.SignInOutput

object SignInMutationSelections {
  /**
   * Both fields are nullable, so a response can report loggedIn without a customerId.
   */
  @JvmField
  val __signInOutputFields = listOf(
    CompiledField.Builder(
      name = "loggedIn",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "customerId",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * signIn itself is declared non-null, while the fields beneath it are nullable.
   */
  @JvmField
  val signInSelections = listOf(
    CompiledField.Builder(
      name = "signIn",
      type = SignInOutput.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__signInOutputFields)
    .build()
  )
}
