package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLInt
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.LoginTokenData
import com.lansafen.graphql.type.SocialLoginToken
import com.google.common.base.a_2

object SocialConnectLoginMutationSelections {
  /**
   * Both fields are non-null Strings. customerId here is a String, unlike the Int customerId in
   * sign-in.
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
   * customerData is nullable, so status and message may arrive without any token data.
   */
  @JvmField
  val __loginResultFields = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLInt.type
    ).build(),
    a_2.b("message", GraphQLString.type),
    CompiledField.Builder(
      name = "customerData",
      type = LoginTokenData.type
    ).selections(__tokenDataFields)
    .build()
  )

  /**
   * All four arguments are variables. This uses __loginResultFields, which in turn uses
   * __tokenDataFields, so both must stay declared above.
   */
  @JvmField
  val socialConnectSelections = listOf(
    CompiledField.Builder(
      name = "socialConnectLogin",
      type = SocialLoginToken.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "code",
        value = CompiledVariable()
      ).build(),
      CompiledArgument.Builder(
        name = "idToken",
        value = CompiledVariable()
      ).build(),
      CompiledArgument.Builder(
        name = "prefix",
        value = CompiledVariable()
      ).build(),
      CompiledArgument.Builder(
        name = "type",
        value = CompiledVariable()
      ).build()
    )).selections(__loginResultFields)
    .build()
  )
}
