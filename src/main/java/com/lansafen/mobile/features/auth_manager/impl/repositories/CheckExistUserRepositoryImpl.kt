/*
 * Hands the email to AuthUserService and turns its NetworkResult into the DomainResult case of the
 * same name, keeping the payload or exception as it is.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class CheckExistUserRepositoryImpl(
    private val authUserService: AuthUserService
) : CheckExistUserRepository {
    override suspend fun checkExistUser(
        email: String
    ): DomainResult<*> {
        // The when is used as an expression with no else branch, so it must cover every
        // NetworkResult case; the success payload stays untyped because the return type is
        // DomainResult<*>.
        return when (val result = authUserService.checkCustomerExists(email = email)) {
            is NetworkResult.Success -> DomainResult.Success(data = result.data)
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }
}
