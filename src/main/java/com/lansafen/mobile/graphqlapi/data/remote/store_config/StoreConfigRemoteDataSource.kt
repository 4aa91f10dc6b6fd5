/*
 * Contract for loading the store configuration from the server as one suspending call whose
 * outcome is wrapped in NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.store_config

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface StoreConfigRemoteDataSource {
    suspend fun fetchStoreConfig(): NetworkResult<StoreConfigRemoteData>
}
