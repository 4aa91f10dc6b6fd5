/*
 * Mapper contract for the add-to-wishlist mutation: map forwards the raw Operation.Data to
 * mapResponse, which an implementation writes to produce the Boolean outcome.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddToWishlistMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps AddToWishlistMutation.Data to Boolean.
 */
interface ApolloAddToWishlistResponseMapper : ApolloResponseMapper<AddToWishlistMutation.Data, Boolean> {
    fun mapResponse(data: Operation.Data): Boolean

    override fun map(data: Operation.Data): Boolean = mapResponse(data)
}
