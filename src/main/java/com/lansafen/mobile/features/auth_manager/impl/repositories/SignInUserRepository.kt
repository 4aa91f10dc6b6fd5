/*
 * Suspending contract that signs a user in with an email and password and returns a typed
 * SignInResponse inside a DomainResult.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.auth_manager.impl.model.SignInResponse

interface SignInUserRepository {
    suspend fun signInUser(
        email: String,
        password: String
    ): DomainResult<SignInResponse>
}
