package com.lansafen.mobile.graphqlapi.data.remote.product.reviews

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
     * The query's arguments are positional, and currentPage goes before pageSize. That is the
     * reverse of this method's parameter order, so swapping them would ask for the wrong page. The
     * last two arguments are the same on every call.
     */
    override suspend fun fetchReviews(
        productId: String,
        pageSize: Int,
        currentPage: Int
    ): RemoteData<Page<ProductReviewRemote>> {
        return RemoteDataSourceImpl(
            apolloClient.query(
                ProductReviewsQuery(
                    productId,
                    Optional.Companion.a(currentPage),
                    Optional.Companion.a(pageSize),
                    Optional.Companion.a(true),
                    Optional.Companion.a(0)
                )
            ),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.b)
    }
}
