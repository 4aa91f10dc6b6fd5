/*
 * Fetches product cards for a list of SKUs with an Apollo query and maps the response into
 * ProductCardRemote items.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.cards

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.ProductCardsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class ProductCardsRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloProductCardsResponseMapper
) : ProductCardsRemoteDataSource {
    override suspend fun fetchProductCards(skus: List<String>): NetworkResult<List<ProductCardRemote>> {

        // A non-null list is always sent as present, so an empty list is still passed to the
        // server rather than omitted.
        val query = ProductCardsQuery(skus = Optional.presentIfNotNull(skus))

        val apolloQueryCall = apolloClient.query(query)

        val responseHandler = ApolloResponseHandler(responseMapper)
        // The handler and data source are built for each call and run on the IO dispatcher.
        val queryDataSource = RemoteDataSourceImpl(apolloQueryCall, responseHandler)

        return queryDataSource.getRemoteData(Dispatchers.IO)
    }
}
