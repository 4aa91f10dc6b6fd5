/*
 * Sends profile changes and returns the updated profile, possibly null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.profile

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProfileService {
    suspend fun editProfile(input: EditProfileInputRemote): NetworkResult<ProfileRemote?>
}
