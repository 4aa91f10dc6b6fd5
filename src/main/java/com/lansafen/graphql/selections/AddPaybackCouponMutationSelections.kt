/*
 * Describes the applyPaybackCoupon mutation's response, with the same three leaves as the payback
 * code mutation. Its single argument is an input object built around one variable.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.ApplyPaybackCouponResponse
import com.lansafen.graphql.type.GraphQLBoolean
import com.lansafen.graphql.type.GraphQLString

object AddPaybackCouponMutationSelections {
    /**
     * __typename and success are non-null, and message may be null.
     */
    val paybackCouponFields = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "message", type = GraphQLString.type).build(),
    )

    val applyPaybackCouponSelections = listOf(
        CompiledField.Builder(name = "applyPaybackCoupon", type = ApplyPaybackCouponResponse.type).apply {
            // The input argument is a map literal, which stands for an input object whose
            // couponCode field comes from the code variable. Only that one field is sent.
            arguments(
                listOf(
                    CompiledArgument.Builder(name = "input", value = mapOf("couponCode" to CompiledVariable("code"))).build(),
                )
            )
            selections(paybackCouponFields)
        }.build(),
    )
}
