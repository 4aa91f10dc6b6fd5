/*
 * Describes the update-cart-item mutation as a compiled selection tree. Its one root field,
 * updateCartItem, receives a single input object and returns a CartItemPayload whose fields are
 * listed in cartItemSelections. All four input values are variable references, so the operation's
 * variables must supply sku, itemId, qty and isFreeItemActive for the input to be filled at
 * execution.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.CartItemPayload
import com.lansafen.graphql.type.GraphQLFloat
import com.lansafen.graphql.type.GraphQLID
import com.lansafen.graphql.type.GraphQLString

/**
 * itemId, sku, qty and price are non-null, and qty and price are declared as Float rather than
 * Int; name and productType may be null. The input map keys are the input object's field names,
 * and each value names the operation variable that supplies it. Renaming a key changes which input
 * field the server receives, while renaming a variable changes which caller value is used.
 * cartItemSelections is declared first because updateCartItemSelections reads it during
 * initialisation.
 */
object UpdateCartItemMutationSelections {

    // Level 1 - Fields of a cart item
    val cartItemSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "itemId",
                type = GraphQLID.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "sku",
                type = GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "qty",
                type = GraphQLFloat.type.notNull()
            )
                .build(),
            CompiledField.Builder("name",
                GraphQLString.type).build(),
            CompiledField.Builder(
                "price",
                type = GraphQLFloat.type.notNull()
            ).build(),
            CompiledField.Builder("productType",
                GraphQLString.type).build()
        )

    // Level 0 - Root mutation selection
    val updateCartItemSelections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "updateCartItem",
                type = CartItemPayload.type
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(
                            name = "input",
                            value = mapOf(
                                "sku" to CompiledVariable("sku"),
                                "itemId" to CompiledVariable("itemId"),
                                "qty" to CompiledVariable("qty"),
                                "isFreeItemActive" to CompiledVariable("isFreeItemActive")
                            )
                        ).build()
                    )
                )
                .selections(cartItemSelections)
                .build()
        )
}
