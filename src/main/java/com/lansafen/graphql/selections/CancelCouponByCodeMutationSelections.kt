/*
 * Describes the cancelCouponByCode mutation's response: a nullable Boolean root field whose input
 * object maps the code variable to couponCode.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

object CancelCouponByCodeMutationSelections {
    /**
     * Apart from the field name, this matches ApplyCouponCodeMutationSelections.
     */
    val cancelCouponByCodeSelections = listOf(
        CompiledField.Builder(name = "cancelCouponByCode", type = GraphQLBoolean.type).apply {
            arguments(listOf(CompiledArgument.Builder(name = "input", value = mapOf("couponCode" to CompiledVariable("code"))).build()))
        }.build(),
    )
}
