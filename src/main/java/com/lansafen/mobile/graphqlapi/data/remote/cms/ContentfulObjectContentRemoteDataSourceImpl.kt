/*
 * Loads one CMS object by id over GraphQL. It builds a LoadContentfulObjectQuery and wraps the
 * Apollo call with an ApolloResponseHandler around the injected mapper. Both go to a new
 * RemoteDataSourceImpl, whose result is fetched on Dispatchers.IO.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.LoadContentfulObjectQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ContentfulObjectContentRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloContentfulObjectResponseMapper
) : ContentfulObjectContentRemoteDataSource {

    override suspend fun loadContentfulObject(objectId: String): NetworkResult<ContentfulItemRemote?> {
        val query = LoadContentfulObjectQuery(objectId)
        // A fresh data source is built for each call, so no request state is kept between loads.
        return RemoteDataSourceImpl(
            apolloClient.query(query),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
