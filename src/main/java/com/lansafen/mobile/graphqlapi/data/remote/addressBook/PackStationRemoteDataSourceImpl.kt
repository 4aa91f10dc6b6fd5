/*
 * Fetches pack stations for a postcode and city through an Apollo GraphQL query. It hands the
 * response to the injected mapper through an ApolloResponseHandler, which turns the query data
 * into a possibly null list of PackStationRemote wrapped in a NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.addressBook

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.GetPackStationQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class PackStationRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val packStationListResponseMapper: ApolloPackStationListResponseMapper
) : PackStationRemoteDataSource {

    override suspend fun fetchPackStations(postcode: String, city: String): NetworkResult<List<PackStationRemote>?> {
        // The query is built positionally with city first and postcode second, so this order must
        // match the generated query's constructor.
        val query = GetPackStationQuery(city, postcode)
        // A new wrapper is built on every call, and the request runs on Dispatchers.IO.
        return RemoteDataSourceImpl<GetPackStationQuery.Data, List<PackStationRemote>?>(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(packStationListResponseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
