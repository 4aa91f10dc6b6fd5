/*
 * Sends the add and remove wishlist mutations for a product id. Each method builds its mutation
 * and pairs it with an ApolloResponseHandler over the matching mapper. It then passes both to
 * MutationDataSourceImpl and runs getRemoteData on Dispatchers.IO. The two methods share only the
 * client and keep no state of their own.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.AddToWishlistMutation
import com.lansafen.graphql.RemoveFromWishlistMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import kotlinx.coroutines.Dispatchers

data class WishlistServiceImpl(
    private val apolloClient: ApolloClient,
    private val addToWishlistResponseMapper: ApolloAddToWishlistResponseMapper,
    private val removeFromWishlistResponseMapper: ApolloRemoveFromWishlistResponseMapper,
) : WishlistService {
    /**
     * The remove mapper reduces the response data to true only on explicit success.
     */
    override suspend fun removeFromWishlist(productId: String) =
        MutationDataSourceImpl(apolloClient.mutation(RemoveFromWishlistMutation(productId)), ApolloResponseHandler(removeFromWishlistResponseMapper))
            .getRemoteData(Dispatchers.IO)

    override suspend fun addToWishlist(productId: String) =
        MutationDataSourceImpl(apolloClient.mutation(AddToWishlistMutation(productId)), ApolloResponseHandler(addToWishlistResponseMapper))
            .getRemoteData(Dispatchers.IO)
}
