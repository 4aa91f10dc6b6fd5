/*
 * Contract for the update-cart-item mutation's result; the general map is a default that casts and
 * hands over to the typed one.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.UpdateCartItemMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps UpdateCartItemMutation.Data to UpdateCartItemResponseRemote?.
 */
interface ApolloUpdateCartItemResponseMapper : ApolloResponseMapper<UpdateCartItemMutation.Data, UpdateCartItemResponseRemote?> {
    /**
     * The only member implementations write. It may return null, and the general map passes that
     * null through; data of another operation throws ClassCastException at the cast.
     */
    fun map(data: UpdateCartItemMutation.Data): UpdateCartItemResponseRemote?

    override fun map(data: Operation.Data): UpdateCartItemResponseRemote? = map(data as UpdateCartItemMutation.Data)
}
