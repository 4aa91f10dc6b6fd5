/*
 * Fetches product details over GraphQL by building a query for the id, wrapping the injected
 * mapper in a response handler and letting RemoteDataSourceImpl run the call on the IO dispatcher.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.ProductDetailsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ProductDetailsRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloProductDetailsResponseMapper,
) : ProductDetailsRemoteDataSource {

    override suspend fun fetchProductDetails(productId: String): NetworkResult<ProductDetailsRemote?> {
        val query = ProductDetailsQuery(id = productId)
        // Only prepares the Apollo call; the request is sent later, inside getRemoteData.
        val apolloCall = apolloClient.query(query)
        val responseHandler = ApolloResponseHandler(responseMapper)

        // A fresh handler and RemoteDataSourceImpl are built for each call, so calls share only
        // the client and mapper.
        return RemoteDataSourceImpl(
            call = apolloCall,
            responseHandler = responseHandler
        ).getRemoteData(Dispatchers.IO)
    }
}
