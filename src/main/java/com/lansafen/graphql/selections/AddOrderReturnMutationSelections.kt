/*
 * Describes the addOrderReturn mutation's response: one root field that takes two variables and
 * selects only a nullable success flag from OrderReturnResult.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.OrderReturnResult

object AddOrderReturnMutationSelections {
    val successFields = listOf(
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type).build(),
    )

    /**
     * The root field is nullable, so a null result leaves success absent rather than false.
     */
    val addOrderReturnSelections = listOf(
        CompiledField.Builder(name = "addOrderReturn", type = OrderReturnResult.type).apply {
            // Both arguments reuse their own names as variable names, so items and orderId must be
            // present in the operation's variables.
            arguments(
                listOf(
                    CompiledArgument.Builder(name = "items", value = CompiledVariable("items")).build(),
                    CompiledArgument.Builder(name = "orderId", value = CompiledVariable("orderId")).build(),
                )
            )
            selections(successFields)
        }.build(),
    )
}
