/*
 * Declares the suspending change from the current password to a new one, with a nullable Boolean
 * result.
 */
package com.lansafen.mobile.graphqlapi.data.remote.password

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface AccountPasswordService {
    suspend fun changePassword(currentPassword: String, password: String): NetworkResult<Boolean?>
}
