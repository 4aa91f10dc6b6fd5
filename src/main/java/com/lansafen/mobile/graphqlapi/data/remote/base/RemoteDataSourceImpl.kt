/*
 * Runs one Apollo call on the dispatcher chosen by the caller. It turns the response, or any
 * exception the call or the handler throws, into a NetworkResult through the given
 * ApolloResponseHandler.
 */
package com.lansafen.mobile.graphqlapi.data.remote.base

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoteDataSourceImpl<RESPONSE_DATA : Operation.Data, RESULT_DATA>(
    private val call: ApolloCall<RESPONSE_DATA>,
    private val responseHandler: ApolloResponseHandler<RESPONSE_DATA, RESULT_DATA>
) : RemoteDataSource<RESULT_DATA> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRemoteData(dispatcher: CoroutineDispatcher): NetworkResult<RESULT_DATA> {
        return try {
            // Only execute() runs on the dispatcher. handleResponse then runs in the caller's
            // coroutine context.
            val response = withContext(dispatcher) {
                call.execute()
            }
            responseHandler.handleResponse(response)
        } catch (e: Exception) {
            responseHandler.fromException(e) as NetworkResult<RESULT_DATA>
        }
    }

}
