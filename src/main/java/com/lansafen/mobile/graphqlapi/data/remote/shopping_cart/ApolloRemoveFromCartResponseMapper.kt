/*
 * Contract reducing the remove-from-cart mutation to one flag, with the general map given as a
 * casting default.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveFromShoppingCartMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemoveFromShoppingCartMutation.Data to Boolean.
 */
interface ApolloRemoveFromCartResponseMapper : ApolloResponseMapper<RemoveFromShoppingCartMutation.Data, Boolean> {
    /**
     * Implementations write only this typed overload; the flag is non-null.
     */
    fun map(data: RemoveFromShoppingCartMutation.Data): Boolean

    /**
     * Data of another operation throws ClassCastException before the typed map runs.
     */
    override fun map(data: Operation.Data): Boolean = map(data as RemoveFromShoppingCartMutation.Data)
}
