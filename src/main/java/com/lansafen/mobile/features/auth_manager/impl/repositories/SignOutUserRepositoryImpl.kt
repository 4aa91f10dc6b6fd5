/*
 * Calls AuthUserService.signOutUser and maps each NetworkResult case onto the DomainResult case of
 * the same name, carrying the data or exception across.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class SignOutUserRepositoryImpl(
    private val authUserService: AuthUserService
) : SignOutUserRepository {
    override suspend fun signOut(): DomainResult<*> {
        // The success payload is passed on untyped, so a caller that needs its value must cast it,
        // because the return type is DomainResult<*>.
        return when (val result = authUserService.signOutUser()) {
            is NetworkResult.Success -> DomainResult.Success(data = result.data)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }
}
