/*
 * Mapper contract for the remove-from-wishlist mutation: map forwards the raw Operation.Data to
 * mapResponse, which an implementation writes to produce the Boolean outcome.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveFromWishlistMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps RemoveFromWishlistMutation.Data to Boolean.
 */
interface ApolloRemoveFromWishlistResponseMapper : ApolloResponseMapper<RemoveFromWishlistMutation.Data, Boolean> {
    fun mapResponse(data: Operation.Data): Boolean

    override fun map(data: Operation.Data): Boolean = mapResponse(data)
}
