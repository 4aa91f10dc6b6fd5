/*
 * Fetches customer id data by sending a CustomerIdQuery, which takes no arguments, through Apollo.
 * The injected mapper turns the response into a CustomerIdDataRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.CustomerIdQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class CustomerIdRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val customerIdResponseMapper: ApolloCustomerIdResponseMapper,
) : CustomerIdRemoteDataSource {

    override suspend fun fetchCustomerId(): NetworkResult<CustomerIdDataRemote?> {
        val query = CustomerIdQuery()
        // getRemoteData runs on Dispatchers.IO, and the NetworkResult it returns may wrap a null
        // mapped value.
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = customerIdResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }
}
