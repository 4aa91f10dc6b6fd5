package com.lansafen.mobile.graphqlapi.data.remote.base

import kotlinx.coroutines.CoroutineDispatcher

/**
 * One remote call: runs it on the given dispatcher and returns its mapped result.
 */
interface RemoteDataSource<out T> {
    suspend fun getRemoteData(dispatcher: CoroutineDispatcher): NetworkResult<T>
}
