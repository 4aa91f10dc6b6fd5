/*
 * Copies email, template and website id from ResetPasswordInput into RequestPasswordResetInput and
 * wraps that in the reset mutation. The mutation runs through a new MutationDataSourceImpl whose
 * ApolloResponseHandler applies ResetPasswordServiceResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.reset_password

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.ResetPasswordMutation
import com.lansafen.graphql.type.RequestPasswordResetInput
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.MutationDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import kotlinx.coroutines.Dispatchers

internal class ResetPasswordServiceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ResetPasswordServiceResponseMapper,
) : ResetPasswordService {

    override suspend fun resetPassword(input: ResetPasswordInput): NetworkResult<Unit> {
        // No field is wrapped in Optional, so each is always sent with the value given.
        val mutation = ResetPasswordMutation(
            RequestPasswordResetInput(
                email = input.email,
                template = input.template,
                websiteId = input.websiteId
            )
        )
        // The mapper yields Unit, so the caller learns only the outcome of the call; getRemoteData
        // is handed Dispatchers.IO.
        return MutationDataSourceImpl(
            apolloCall = apolloClient.mutation(mutation),
            apolloResponseHandler = ApolloResponseHandler(mapper = responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
