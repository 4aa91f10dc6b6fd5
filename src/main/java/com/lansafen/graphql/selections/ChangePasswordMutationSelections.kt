/*
 * Describes the change-password mutation: a single changePassword field that takes its whole input
 * object from the input variable. It returns a nullable Boolean with no subselections.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

object ChangePasswordMutationSelections {
    val changePasswordFields: List<CompiledField> = listOf(
        CompiledField.Builder("changePassword", GraphQLBoolean.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", CompiledVariable("input")).build()
                )
            )
            .build()
    )
}
