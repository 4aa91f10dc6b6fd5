/*
 * Suspending contract for signing out that returns an untyped DomainResult.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface SignOutUserRepository {
    suspend fun signOut(): DomainResult<*>
}
