/*
 * Suspending contract that takes an email and reports the existence check as an untyped
 * DomainResult.
 */
package com.lansafen.mobile.features.auth_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface CheckExistUserRepository {
    suspend fun checkExistUser(email: String): DomainResult<*>
}
