/*
 * Reduces remove-from-wishlist mutation data to a Boolean that is true only when
 * setRemoveProductFromWishlist exists and its success is exactly true.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.RemoveFromWishlistMutation

class ApolloRemoveFromWishlistResponseMapperImpl : ApolloRemoveFromWishlistResponseMapper {
    override fun mapResponse(data: Operation.Data) =
        (data as RemoveFromWishlistMutation.Data).setRemoveProductFromWishlist?.run {
            success == true
        } ?: false
}
