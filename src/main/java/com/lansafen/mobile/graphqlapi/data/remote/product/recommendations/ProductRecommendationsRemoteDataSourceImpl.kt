/*
 * Fetches recommendations for one product. It builds a ProductRecommendationsQuery for the id and
 * wraps the injected mapper in an ApolloResponseHandler. It then hands the Apollo call and the
 * handler to RemoteDataSourceImpl.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.recommendations

import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.ProductRecommendationsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ProductRecommendationsRemoteDataSourceImpl constructor(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloProductRecommendationsResponseMapper
) : ProductRecommendationsRemoteDataSource {

    override suspend fun fetchRecommendations(productId: String): NetworkResult<List<ProductCardRemote>> {
        // A new RemoteDataSourceImpl is built on every call, so this class carries nothing from
        // one fetch to the next. Dispatchers.IO is passed as the dispatcher for getRemoteData.
        return RemoteDataSourceImpl(
            apolloClient.query(ProductRecommendationsQuery(productId)),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
