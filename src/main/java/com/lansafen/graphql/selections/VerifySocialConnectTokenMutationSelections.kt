/*
 * Describes the social connect token verification mutation. Its root field takes prefix, token and
 * type from operation variables and returns a SocialLoginToken, selecting its status, message and
 * customerData, which expands to LoginTokenData.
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

/**
 * The mutation uses three separate scalar arguments rather than one input object, each bound to
 * the variable of the same name. status, message and customerData are all nullable, so a response
 * may carry a status and message with no customer data at all. When customerData is present,
 * customerId and token are both required strings. loginTokenDataSelections and
 * socialLoginTokenSelections must stay above verifySocialConnectTokenSelections, since each parent
 * reads its child list when the object initialises.
 */
object VerifySocialConnectTokenMutationSelections {

    // Level 2 - LoginTokenData fields
    val loginTokenDataSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "customerId",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                "token",
                type = GraphQLString.type.notNull()
            ).build()
        )

    // Level 1 - SocialLoginToken fields
    val socialLoginTokenSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "status",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder("message",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "customerData",
                type = LoginTokenData.type
            ).selections(loginTokenDataSelections).build()
        )

    // Level 0 - Root mutation
    val verifySocialConnectTokenSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "verifySocialConnectToken",
                type = SocialLoginToken.type
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(name = "prefix", value = CompiledVariable("prefix"))
                            .build(),
                        CompiledArgument.Builder(name = "token", value = CompiledVariable("token"))
                            .build(),
                        CompiledArgument.Builder(name = "type", value = CompiledVariable("type"))
                            .build()
                    )
                )
                .selections(socialLoginTokenSelections)
                .build()
        )
}
