/*
 * Passes the credentials to AuthUserService.signIn and converts its NetworkResult into a
 * DomainResult. A success builds a SignInResponse, while an error or a cancellation forwards only
 * the service's exception.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.auth_manager.impl.model.SignInResponse
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

class SignInUserRepositoryImpl(
    private val authUserService: AuthUserService
) : SignInUserRepository {
    override suspend fun signInUser(
        email: String,
        password: String
    ): DomainResult<SignInResponse> {
        return when (val result = authUserService.signIn(email, password)) {
            is NetworkResult.Success -> {
                // Comparing with == true turns a null signed-in flag into false, so a success with
                // no flag still reports isUserSignedIn = false; customerId is copied even when it
                // is null.
                DomainResult.Success(
                    data = SignInResponse(
                        isUserSignedIn = result.data.isUserSignedIn == true,
                        customerId = result.data.customerId
                    )
                )
            }

            is NetworkResult.Error -> {
                // An error carries no SignInResponse, only the exception the service returned.
                DomainResult.Error(
                    exception = result.exception
                )
            }

            is NetworkResult.Cancelled -> {
                DomainResult.Cancelled(
                    exception = result.exception
                )
            }
        }
    }
}
