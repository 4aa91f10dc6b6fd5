/*
 * Describes the addPaybackIdToQuote mutation's response: one root field that takes two variables
 * and selects the typename, a required success flag and an optional message.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.AddPaybackResponse
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLString

object AddPaybackCodeMutationSelections {
    /**
     * __typename is requested as a non-null String, so each result carries its concrete type name
     * alongside success and message.
     */
    val paybackResponseFields = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "message", type = GraphQLString.type).build(),
    )

    /**
     * The root AddPaybackResponse is nullable, while success inside it is not. A present response
     * always has a success value.
     */
    val addPaybackCodeSelections = listOf(
        CompiledField.Builder(name = "addPaybackIdToQuote", type = AddPaybackResponse.type).apply {
            // The variable names differ from the argument names: pbCode fills paybackNumber and
            // pbUserID fills paybackScrid.
            arguments(
                listOf(
                    CompiledArgument.Builder(name = "paybackNumber", value = CompiledVariable("pbCode")).build(),
                    CompiledArgument.Builder(name = "paybackScrid", value = CompiledVariable("pbUserID")).build(),
                )
            )
            selections(paybackResponseFields)
        }.build(),
    )
}
