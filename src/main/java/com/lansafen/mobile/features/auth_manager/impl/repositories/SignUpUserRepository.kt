/*
 * Suspending contract that takes a ValidatedSignUpInput that is already built and reports the
 * sign-up outcome as an untyped DomainResult.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.auth.ValidatedSignUpInput

interface SignUpUserRepository {
    suspend fun signUpUser(validatedSignUpInput: ValidatedSignUpInput): DomainResult<*>
}
