/*
 * Fetches the number of items in the cart over GraphQL. It builds a CartItemsCountQuery and wraps
 * the count mapper in an ApolloResponseHandler. It then passes the Apollo call and that handler to
 * RemoteDataSourceImpl and returns the resulting NetworkResult<Int>.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.CartItemsCountQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

data class CartItemsCountRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val mapper: ApolloCartItemsCountResponseMapper
) : CartItemsCountRemoteDataSource {
    override suspend fun fetchCartItemsCount(): NetworkResult<Int> {
        val query = CartItemsCountQuery()
        val responseHandler = ApolloResponseHandler(mapper)
        // A new query, handler and RemoteDataSourceImpl are created on every call, so calls share
        // no state. Dispatchers.IO is passed to getRemoteData as the dispatcher for the request.
        return RemoteDataSourceImpl<CartItemsCountQuery.Data, Int>(
            call = apolloClient.query(query),
            responseHandler = responseHandler
        ).getRemoteData(Dispatchers.IO)
    }
}
