/*
 * Builds the store config query call with the Apollo client. It hands that call, together with a
 * response handler wrapping the mapper, to a new remote data source, which is asked for its data
 * on Dispatchers.IO. Each fetch creates a fresh query and data source.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.StoreConfigDataQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class StoreConfigRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloStoreConfigDataResponseMapper
) : StoreConfigRemoteDataSource {
    override suspend fun fetchStoreConfig() = RemoteDataSourceImpl(
        apolloClient.query(StoreConfigDataQuery()),
        ApolloResponseHandler(responseMapper)
    ).getRemoteData(Dispatchers.IO)
}
