/*
 * Contract reducing the add-to-cart mutation result to one flag.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddToShoppingCartMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddToShoppingCartMutation.Data to Boolean.
 */
interface ApolloAddToCartResponseMapper : ApolloResponseMapper<AddToShoppingCartMutation.Data, Boolean> {
    /**
     * The Boolean is non-null, so an absent result must still map to true or false.
     */
    override fun map(data: Operation.Data): Boolean
}
