/*
 * Forwards the ValidatedSignUpInput unchanged to AuthUserService.signUp and translates the
 * resulting NetworkResult into a DomainResult. The input is not checked or altered here.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.auth.ValidatedSignUpInput
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class SignUpUserRepositoryImpl(
    private val authUserService: AuthUserService
) : SignUpUserRepository {
    override suspend fun signUpUser(
        validatedSignUpInput: ValidatedSignUpInput
    ): DomainResult<*> {
        // A success keeps the service's data as it is, and an error or a cancellation keeps only
        // its exception, the same mapping the sign-out and existence-check repositories use.
        return when (val result = authUserService.signUp(validatedSignUpInput)) {
            is NetworkResult.Success -> DomainResult.Success(data = result.data)
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }
}
