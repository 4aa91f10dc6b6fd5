/*
 * Fetches the URL record for a path. It builds a UrlQuery, pairs it with an ApolloResponseHandler
 * over the injected mapper, and hands both to RemoteDataSourceImpl, whose getRemoteData runs on
 * Dispatchers.IO.
 */
package com.lansafen.mobile.graphqlapi.data.remote.url

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.UrlQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class UrlRemoteDataSourceImpl(
    private val client: ApolloClient,
    private val mapper: ApolloUrlResponseMapper
) : UrlRemoteDataSource {
    override suspend fun fetchUrl(path: String) =
        RemoteDataSourceImpl(client.query(UrlQuery(path)), ApolloResponseHandler(mapper)).getRemoteData(Dispatchers.IO)
}
