/*
 * Runs an Apollo call once on the given dispatcher and returns its result as a NetworkResult, with
 * the handler interpreting both responses and exceptions.
 */
package com.lansafen.mobile.graphqlapi.data.remote.base

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MutationDataSourceImpl<RESPONSE_DATA : Operation.Data, RESULT_DATA>(
    private val apolloCall: ApolloCall<RESPONSE_DATA>,
    private val apolloResponseHandler: ApolloResponseHandler<RESPONSE_DATA, RESULT_DATA>
) : RemoteDataSource<RESULT_DATA> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRemoteData(dispatcher: CoroutineDispatcher): NetworkResult<RESULT_DATA> {
        return try {
            val response = withContext(dispatcher) {
                apolloCall.execute()
            }
            apolloResponseHandler.handleResponse(response)
        } catch (e: Exception) {
            // Any exception, including coroutine cancellation and errors from mapping, becomes a
            // result instead of propagating; the cast holds because the failure variants carry
            // Nothing.
            apolloResponseHandler.fromException(e) as NetworkResult<RESULT_DATA>
        }
    }
}
