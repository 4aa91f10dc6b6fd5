/*
 * Fetches the unreviewed products by running UnreviewedProductsQuery through a new
 * RemoteDataSourceImpl. Its ApolloResponseHandler applies the concrete list mapper, which leaves
 * out entries lacking an id or a name.
 */
package com.lansafen.mobile.graphqlapi.data.remote.review_list

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.UnreviewedProductsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * The query has no variables: the server answers for the customer of the session.
 */
internal class UnreviewedProductListRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloUnreviewedProductListResponseMapper
) : UnreviewedProductListRemoteDataSource {

    /**
     * Each call builds a fresh query and handler, so calls share nothing but the client and the
     * mapper.
     */
    override suspend fun fetchUnreviewedProducts(): NetworkResult<List<UnreviewedProductRemote>> =
        RemoteDataSourceImpl(
            apolloClient.query(UnreviewedProductsQuery()),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
}
