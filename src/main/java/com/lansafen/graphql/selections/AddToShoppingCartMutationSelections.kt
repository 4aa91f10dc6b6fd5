/*
 * Describes the addToCart mutation's response: one root field, fed by the input variable, that
 * selects only the new item's required id.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.CartItemPayload
import com.lansafen.graphql.type.GraphQLID

object AddToShoppingCartMutationSelections {
    /**
     * itemId is GraphQLID made non-null, so any returned payload must contain it.
     */
    val itemIdFields = listOf(
        CompiledField.Builder(name = "itemId", type = GraphQLID.type.notNull()).build(),
    )

    val addToCartSelections = listOf(
        CompiledField.Builder(name = "addToCart", type = CartItemPayload.type).apply {
            // input is passed whole from the variable of the same name, not built from a map as in
            // the coupon mutations.
            arguments(listOf(CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()))
            selections(itemIdFields)
        }.build(),
    )
}
