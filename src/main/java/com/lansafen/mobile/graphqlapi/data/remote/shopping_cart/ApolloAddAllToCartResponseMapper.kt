/*
 * Contract for turning the add-all-to-cart mutation result into the client's response model.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddAllToShoppingCartMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddAllToShoppingCartMutation.Data to AddAllToCartResponseRemote.
 */
interface ApolloAddAllToCartResponseMapper : ApolloResponseMapper<AddAllToShoppingCartMutation.Data, AddAllToCartResponseRemote> {
    /**
     * Takes the general Operation.Data, so an implementation casts it; the result is non-null.
     */
    override fun map(data: Operation.Data): AddAllToCartResponseRemote
}
