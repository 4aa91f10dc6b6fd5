/*
 * Fetches the customer profile by sending a CustomerQuery, which takes no arguments, through
 * Apollo. The injected ApolloProfileResponseMapper turns the response into a ProfileRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.CustomerQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class ProfileRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val profileResponseMapper: ApolloProfileResponseMapper,
) : ProfileRemoteDataSource {

    override suspend fun fetchProfile(): NetworkResult<ProfileRemote?> {
        val query = CustomerQuery()
        // The call runs on Dispatchers.IO, and the NetworkResult it returns may wrap null, as the
        // mapper's return type allows.
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = profileResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }
}
