/*
 * Turns an Apollo response or a thrown exception into a NetworkResult. A response with errors
 * becomes a server error, after an unauthenticated event is fired if any error is tagged that way.
 * A response without errors passes its data through the mapper into Success.
 */
package com.lansafen.mobile.graphqlapi.data.remote.base

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.lansafen.mobile.common.utils.state.ApolloError
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.ErrorLocation
import com.lansafen.mobile.graphqlapi.utils.NetworkEventHandler
import java.util.concurrent.CancellationException
import org.koin.java.KoinJavaComponent

class ApolloResponseHandler<RESPONSE_DATA : Operation.Data, RESULT_DATA>(
    private val mapper: ApolloResponseMapper<RESPONSE_DATA, RESULT_DATA>
) {

    /**
     * Resolved from Koin only on first use, which happens only when an unauthenticated error
     * arrives.
     */
    private val networkEventHandler: Lazy<NetworkEventHandler> =
        KoinJavaComponent.inject(NetworkEventHandler::class.java)

    fun handleResponse(apolloResponse: ApolloResponse<*>): NetworkResult<RESULT_DATA> {
        val errors: List<Error>? = apolloResponse.errors
        if (!errors.isNullOrEmpty()) {
            val authErrors = errors.mapNotNull { it.extensions }
            // Errors without extensions are dropped, and one matching code anywhere in the list is
            // enough.
            val unauthenticatedError = authErrors.firstOrNull { it["code"] == "UNAUTHENTICATED" }
            if (unauthenticatedError != null) {
                networkEventHandler.value.sendUnauthenticatedEvent()
            }
            // Only the first error's message and locations are reported, with a fixed fallback
            // message when that error has none.
            return NetworkResult.Error(
                DataSourceException.Server(
                    ApolloError(
                        errors.firstOrNull()?.message ?: "Something is wrong",
                        errors.firstOrNull()?.locations?.map { ErrorLocation(it.line, it.column) } ?: listOf()
                    )
                )
            )
        }
        // This throws if data is null even though there are no errors; the catch in
        // MutationDataSourceImpl then reports it as Unexpected.
        return NetworkResult.Success(
            mapper.map(apolloResponse.data!!)
        )
    }

    fun fromException(e: Exception): NetworkResult<*> {
        return when (e) {
            is CancellationException -> NetworkResult.Cancelled(e)
            is ApolloNetworkException -> NetworkResult.Error(DataSourceException.Network(e))
            else -> NetworkResult.Error(DataSourceException.Unexpected(e))
        }
    }
}
