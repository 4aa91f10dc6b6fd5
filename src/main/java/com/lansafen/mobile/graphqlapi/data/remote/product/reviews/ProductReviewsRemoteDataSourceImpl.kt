/*
 * Requests one page of reviews for a product and maps the response into a nullable Page through
 * the injected reviews mapper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.ProductReviewsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ProductReviewsRemoteDataSourceImpl constructor(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloProductReviewsResponseMapper
) : ProductReviewsRemoteDataSource {

    /**
     * The last two arguments are the same on every call.
     */
    override suspend fun fetchReviews(
        productId: String,
        pageSize: Int,
        currentPage: Int
    ): NetworkResult<Page<ProductReviewRemote>?> {
        // Only productId, pageSize and currentPage come from the caller, while rateOrder is always
        // sent as true and stars as 0. Each value is wrapped in Optional.present so that it is
        // sent as a query variable rather than left absent. A null Page means the mapper found
        // currentPage or filteredCount missing.
        return RemoteDataSourceImpl(
            apolloClient.query(
                ProductReviewsQuery(
                    id = productId,
                    pageSize = Optional.present(pageSize),
                    curPage = Optional.present(currentPage),
                    rateOrder = Optional.present(true),
                    stars = Optional.present(0)
                )
            ),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
