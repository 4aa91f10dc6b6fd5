/*
 * Loads the full cart. It builds a CartQuery and hands the Apollo call, plus a handler that wraps
 * the cart mapper, to RemoteDataSourceImpl. The outcome comes back as a NetworkResult<CartRemote>.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.CartQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

data class CartRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val mapper: ApolloCartResponseMapper
) : CartRemoteDataSource {
    override suspend fun fetchCart(): NetworkResult<CartRemote> {
        val query = CartQuery()
        val responseHandler = ApolloResponseHandler(mapper)
        // The mapper turns CartQuery.Data into CartRemote. Each fetch builds its own handler and
        // RemoteDataSourceImpl and passes Dispatchers.IO for the request.
        return RemoteDataSourceImpl<CartQuery.Data, CartRemote>(
            call = apolloClient.query(query),
            responseHandler = responseHandler
        ).getRemoteData(Dispatchers.IO)
    }
}
