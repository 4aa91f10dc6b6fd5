/*
 * Contract reducing the cart-items-count query to a plain number.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CartItemsCountQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CartItemsCountQuery.Data to Int.
 */
interface ApolloCartItemsCountResponseMapper : ApolloResponseMapper<CartItemsCountQuery.Data, Int> {
    /**
     * Non-null Int, so a response without a count still maps to some number.
     */
    override fun map(data: Operation.Data): Int
}
