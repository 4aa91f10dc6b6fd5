/*
 * Describes the applyCoupon mutation's response: a single nullable Boolean root field whose input
 * object carries the code variable as couponCode.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.lansafen.graphql.type.GraphQLBoolean

object ApplyCouponCodeMutationSelections {
    /**
     * The root is a scalar, so it has no selections() call and no child fields.
     */
    val applyCouponSelections = listOf(
        CompiledField.Builder(name = "applyCoupon", type = GraphQLBoolean.type).apply {
            arguments(listOf(CompiledArgument.Builder(name = "input", value = mapOf("couponCode" to CompiledVariable("code"))).build()))
        }.build(),
    )
}
