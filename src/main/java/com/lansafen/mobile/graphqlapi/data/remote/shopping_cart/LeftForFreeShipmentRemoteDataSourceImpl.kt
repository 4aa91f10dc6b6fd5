/*
 * Fetches one Double for the free-shipment query by building the query and the mapper-backed
 * handler, then returning the NetworkResult from the RemoteDataSourceImpl wrapper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.LeftForFreeShipmentQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal data class LeftForFreeShipmentRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val mapper: ApolloLeftForFreeShipmentResponseMapper
) : LeftForFreeShipmentRemoteDataSource {

    override suspend fun fetchLeftForFreeShipment(): NetworkResult<Double> {
        val query = LeftForFreeShipmentQuery()
        val apolloResponse = apolloClient.query(query)
        val responseHandler = ApolloResponseHandler(mapper)
        // A fresh query, handler and wrapper are built on each call and nothing is kept between
        // calls; Dispatchers.IO is the dispatcher given to getRemoteData.
        return RemoteDataSourceImpl(apolloResponse, responseHandler).getRemoteData(Dispatchers.IO)
    }
}
