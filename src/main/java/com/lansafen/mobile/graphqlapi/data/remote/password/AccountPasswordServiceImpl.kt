/*
 * Sends a change-password GraphQL mutation through Apollo and returns its nullable Boolean result
 * wrapped in a NetworkResult. The mutation call is built first. It is then paired with a response
 * handler around the injected mapper inside a MutationDataSourceImpl, which runs on the IO
 * dispatcher.
 */
package com.lansafen.mobile.graphqlapi.data.remote.password

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.ChangePasswordMutation
import com.lansafen.graphql.type.ChangePasswordInput
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import kotlinx.coroutines.Dispatchers

class AccountPasswordServiceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ChangePasswordServiceResponseMapper
) : AccountPasswordService {

    override suspend fun changePassword(currentPassword: String, password: String): NetworkResult<Boolean?> {

        val apolloMutationCall = apolloClient.mutation(
            mutation = ChangePasswordMutation(
                ChangePasswordInput(
                    currentPassword = currentPassword,
                    password = password
                )
            )
        )

        // A new handler and data source are created for each call, so nothing is kept between
        // password changes.
        val responseHandler = ApolloResponseHandler(responseMapper)
        val mutationDataSource = MutationDataSourceImpl(apolloMutationCall, responseHandler)

        return mutationDataSource.getRemoteData(Dispatchers.IO)
    }

}
