/*
 * Supplies map(Operation.Data) as a default that casts and delegates, so implementations only
 * write the typed overload.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CartQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CartQuery.Data to CartRemote.
 */
interface ApolloCartResponseMapper : ApolloResponseMapper<CartQuery.Data, CartRemote> {
    /**
     * The one member an implementation has to write.
     */
    fun map(data: CartQuery.Data): CartRemote

    /**
     * Data of any other operation throws ClassCastException here.
     */
    override fun map(data: Operation.Data): CartRemote = map(data as CartQuery.Data)
}
