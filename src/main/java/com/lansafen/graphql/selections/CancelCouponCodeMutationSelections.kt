/*
 * Describes the cancelCoupon mutation's response: one required Boolean root field with no
 * arguments or children.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.GraphQLBoolean

object CancelCouponCodeMutationSelections {
    /**
     * notNull() means the response must always hold a Boolean here. No variables are involved.
     */
    val cancelCouponSelections = listOf(
        CompiledField.Builder(name = "cancelCoupon", type = GraphQLBoolean.type.notNull()).build(),
    )
}
