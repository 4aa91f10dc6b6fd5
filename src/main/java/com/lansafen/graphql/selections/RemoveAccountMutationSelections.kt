/*
 * Compiled selection tree for the removeAccount mutation, which passes the verifyToken variable
 * and reads back a result object with an error code, a message and a success flag.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.RemoveAccountResult

object RemoveAccountMutationSelections {
  /**
   * All three fields are nullable, so a response may carry any subset of them.
   */
  @JvmField
  val __errorFields = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build()
  )

  @JvmField
  val removeAccountSelections = listOf(
    CompiledField.Builder(
      name = "removeAccount",
      type = RemoveAccountResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "verifyToken",
        value = CompiledVariable("verifyToken")
      ).build()
    )).selections(__errorFields)
    .build()
  )
}
