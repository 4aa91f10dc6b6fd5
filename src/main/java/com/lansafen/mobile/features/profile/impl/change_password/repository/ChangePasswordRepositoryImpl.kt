/*
 * Calls AccountPasswordService to change the password and converts its NetworkResult into the
 * matching DomainResult, passing the data or exception through.
 */
package com.lansafen.mobile.features.profile.impl.change_password.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.password.AccountPasswordService

class ChangePasswordRepositoryImpl(
    private val service: AccountPasswordService
) : ChangePasswordRepository {

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String
    ): DomainResult<*> {
        // This when has no else branch, so it compiles only while these three cases cover every
        // NetworkResult. Cancelled stays separate from Error, so callers can tell a cancelled call
        // from a failed one.
        return when (val response = service.changePassword(currentPassword, newPassword)) {
            is NetworkResult.Success -> DomainResult.Success(response.data)
            is NetworkResult.Error -> DomainResult.Error(response.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(response.exception)
        }
    }
}
