/*
 * Compiled selection for the socialConnectLogin mutation, which passes code, idToken, prefix and
 * type as separate variables and reads a status, a message and customer token data.
 * socialConnectSelections nests __loginResultFields, which nests __tokenDataFields. They are
 * declared in reverse order so each list is built before it is used.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.LoginTokenData
import com.lansafen.graphql.type.SocialLoginToken

object SocialConnectLoginMutationSelections {
  /**
   * customerId is a non-null string here, unlike the Int customerId in the sign-in selections.
   */
  @JvmField
  val __tokenDataFields = listOf(
    CompiledField.Builder(
      name = "customerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * status and message are nullable, and customerData may be null even though its own fields are
   * non-null.
   */
  @JvmField
  val __loginResultFields = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder("message", GraphQLString.type).build(),
    CompiledField.Builder(
      name = "customerData",
      type = LoginTokenData.type
    ).selections(__tokenDataFields)
    .build()
  )

  /**
   * Each argument maps to a variable of the same name.
   */
  @JvmField
  val socialConnectSelections = listOf(
    CompiledField.Builder(
      name = "socialConnectLogin",
      type = SocialLoginToken.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "code",
        value = CompiledVariable("code")
      ).build(),
      CompiledArgument.Builder(
        name = "idToken",
        value = CompiledVariable("idToken")
      ).build(),
      CompiledArgument.Builder(
        name = "prefix",
        value = CompiledVariable("prefix")
      ).build(),
      CompiledArgument.Builder(
        name = "type",
        value = CompiledVariable("type")
      ).build()
    )).selections(__loginResultFields)
    .build()
  )
}
