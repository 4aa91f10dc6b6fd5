/*
 * Sends the verification code as the remove-account mutation's verifyToken. The mutation runs
 * through a new MutationDataSourceImpl whose ApolloResponseHandler applies the injected mapper to
 * read the success flag, with Dispatchers.IO passed to getRemoteData.
 */
package com.lansafen.mobile.graphqlapi.data.remote.remove_account

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.RemoveAccountMutation
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import kotlinx.coroutines.Dispatchers

internal class RemoveAccountServiceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloRemoveAccountServiceResponseMapper,
) : RemoveAccountService {

    override suspend fun removeAccount(verificationCode: String): NetworkResult<Boolean?> {
        // The code is passed as given, with no trimming or check.
        val mutation = RemoveAccountMutation(verifyToken = verificationCode)
        return MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(mapper = responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
