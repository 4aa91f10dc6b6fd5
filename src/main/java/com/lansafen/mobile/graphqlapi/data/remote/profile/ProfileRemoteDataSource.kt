/*
 * One suspending fetch of the profile, which may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProfileRemoteDataSource {
    suspend fun fetchProfile(): NetworkResult<ProfileRemote?>
}
