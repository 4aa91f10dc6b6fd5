/*
 * Implements the store configuration repository by asking the remote data source once per call and
 * turning its network result into a domain result.
 */
package com.lansafen.mobile.features.store_config.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteDataSource

class StoreConfigDataRepositoryImpl(private val remoteDataSource: StoreConfigRemoteDataSource):
    StoreConfigDataRepository {
    override suspend fun getStoreConfigKeyValues(): DomainResult<*> {
        // Each NetworkResult case maps one-to-one: error and cancelled carry the exception along,
        // and success carries the raw data unchanged.
        return when (val result = remoteDataSource.fetchStoreConfig()) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
