/*
 * Reads the cart's itemsQty from the cart-items-count query; cart is read without a null check.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CartItemsCountQuery

class ApolloCartItemsCountResponseMapperImpl :
    ApolloCartItemsCountResponseMapper {
    override fun map(data: Operation.Data): Int {
        return (data as CartItemsCountQuery.Data).cart.itemsQty
    }
}
