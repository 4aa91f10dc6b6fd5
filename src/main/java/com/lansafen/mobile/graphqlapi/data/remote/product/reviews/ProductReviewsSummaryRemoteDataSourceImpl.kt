/*
 * Fetches the review summary for one product by running a ProductReviewsSummaryQuery through
 * RemoteDataSourceImpl, with a handler wrapping the injected mapper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.ProductReviewsSummaryQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ProductReviewsSummaryRemoteDataSourceImpl constructor(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloProductReviewsSummaryResponseMapper
) : ProductReviewsSummaryRemoteDataSource {

    /**
     * A null payload inside the NetworkResult means the mapper found the summary or one of its
     * required fields missing. Dispatchers.IO is passed to getRemoteData.
     */
    override suspend fun fetchSummary(productId: String): NetworkResult<ProductReviewsSummaryRemote?> {
        return RemoteDataSourceImpl(
            apolloClient.query(ProductReviewsSummaryQuery(productId)),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
