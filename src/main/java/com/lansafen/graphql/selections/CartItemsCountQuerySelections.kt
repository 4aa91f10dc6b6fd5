/*
 * Describes the cart query's response: a required cart root with a single required item count leaf
 * and no arguments.
 */
package com.lansafen.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.lansafen.graphql.type.Cart
import com.lansafen.graphql.type.GraphQLInt

object CartItemsCountQuerySelections {
    val itemsQtyFields = listOf(
        CompiledField.Builder(name = "itemsQty", type = GraphQLInt.type.notNull()).build(),
    )

    /**
     * Both cart and itemsQty are non-null, so any successful response carries a cart with an Int
     * count.
     */
    val cartSelections = listOf(
        CompiledField.Builder(name = "cart", type = Cart.type.notNull()).apply {
            selections(itemsQtyFields)
        }.build(),
    )
}
