/*
 * Reduces add-to-wishlist mutation data to a Boolean that is true only when
 * setAddProductToWishlist is present and its success is exactly true.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.AddToWishlistMutation

class ApolloAddToWishlistResponseMapperImpl : ApolloAddToWishlistResponseMapper {
    override fun mapResponse(data: Operation.Data) =
        (data as AddToWishlistMutation.Data).setAddProductToWishlist?.run {
            success == true
        } ?: false
}
