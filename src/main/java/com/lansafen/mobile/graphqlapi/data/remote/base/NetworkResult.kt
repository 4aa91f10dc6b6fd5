/*
 * Outcome of a remote call: cancelled, failed with a DataSourceException, or succeeded with data;
 * the failure variants are typed Nothing so they fit any T.
 */
package com.lansafen.mobile.graphqlapi.data.remote.base

import com.lansafen.mobile.common.utils.state.DataSourceException

sealed interface NetworkResult<out T> {

    data class Cancelled(
        val exception: Exception
    ) : NetworkResult<Nothing>

    data class Error(
        val exception: DataSourceException
    ) : NetworkResult<Nothing>

    data class Success<T>(
        val data: T
    ) : NetworkResult<T>
}
