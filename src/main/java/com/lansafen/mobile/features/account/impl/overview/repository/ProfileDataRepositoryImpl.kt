/*
 * Fetches the profile from the remote data source and turns each NetworkResult outcome into the
 * matching DomainResult, copying only the first and last name into ProfileData.
 */
package com.lansafen.mobile.features.account.impl.overview.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemoteDataSource

class ProfileDataRepositoryImpl(
    private val remoteDataSource: ProfileRemoteDataSource
) : ProfileDataRepository {
    override suspend fun getProfile(): DomainResult<ProfileData> {
        val result = remoteDataSource.fetchProfile()

        return when (result) {
            is NetworkResult.Success -> {
                // A Success with null data becomes an Unexpected error wrapping a
                // NullPointerException, so callers never get a Success without a profile.
                result.data?.let {
                    DomainResult.Success(
                        ProfileData(
                            firstName = it.firstName,
                            lastName = it.lastName
                        )
                    )
                } ?: DomainResult.Error(DataSourceException.Unexpected(NullPointerException("Profile data is null")))
            }

            is NetworkResult.Error -> {
                // Errors and cancellations keep their original exception, so callers can still
                // tell a cancelled request from a failed one.
                DomainResult.Error(result.exception)
            }

            is NetworkResult.Cancelled -> {
                DomainResult.Cancelled(result.exception)
            }
        }
    }
}
