/*
 * Suspending lookup of the URL data for a path, wrapped in NetworkResult; a success may still
 * carry null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.url

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface UrlRemoteDataSource {
    suspend fun fetchUrl(path: String): NetworkResult<UrlWrapperRemote?>
}
