/*
 * Compiled selection for the returnedOrderLabel query, which takes the orderId and retourId
 * variables and reads a success flag, a message and the retourLabel string.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLString
import com.lansafen.graphql.type.ReturnedOrderLabel

object ReturnedOrderLabelQuerySelections {
    /**
     * All three fields are nullable, so retourLabel may be absent in any response.
     */
    @JvmField
    val __labelFields = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder("retourLabel", GraphQLString.type).build(),
    )
    /**
     * Declared after __labelFields because it nests that list and object properties initialize in
     * order. Both arguments are variables, so one tree serves every order and return.
     */
    @JvmField
    val returnedOrderLabelSelections = listOf(
        CompiledField.Builder(
            name = "returnedOrderLabel",
            type = ReturnedOrderLabel.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "orderId",
                    value = CompiledVariable("orderId")
                ).build(),
                CompiledArgument.Builder(
                    name = "retourId",
                    value = CompiledVariable("retourId")
                ).build()
            )
        ).selections(
            selections = __labelFields
        ).build(),
    )
}
