/*
 * Loads the profile by reading the store configuration, fetching the remote profile, and turning
 * the network outcome into a domain outcome. On success the payload is mapped to a Profile using
 * the prefix and country selector settings. Errors and cancellations pass their exceptions through
 * unchanged.
 */
package com.lansafen.mobile.features.profile.impl.profile.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.profile.impl.profile.vm.Profile
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemoteDataSource

internal class ProfileRepositoryImpl(
    private val remoteDataSource: ProfileRemoteDataSource,
    private val storeConfigurationProvider: StoreConfigurationProvider
) : ProfileRepository {
    override suspend fun getProfile(): DomainResult<Profile> {
        // The configuration is read before the fetch, so both selector settings are ready when the
        // payload is mapped.
        val storeConfiguration = storeConfigurationProvider.getConfiguration()
        val remoteResult = remoteDataSource.fetchProfile()
        return when (remoteResult) {
            is NetworkResult.Success -> {
                val result = remoteResult.data
                    ?.toProfile(
                        storeConfiguration.prefixSelectorConfiguration,
                        storeConfiguration.countrySelectorConfiguration
                    )
                if (result != null) {
                    DomainResult.Success(result)
                } else {
                    // A successful response with no data is reported as an unexpected error, not
                    // as a success.
                    DomainResult.Error(DataSourceException.Unexpected(NullPointerException("Profile data is null")))
                }
            }

            is NetworkResult.Error -> DomainResult.Error(remoteResult.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(remoteResult.exception)
        }
    }
}
