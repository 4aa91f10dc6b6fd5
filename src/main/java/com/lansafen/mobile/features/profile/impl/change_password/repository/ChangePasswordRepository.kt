/*
 * Declares a suspend contract for changing a password that returns a DomainResult of any payload
 * type.
 */
package com.lansafen.mobile.features.profile.impl.change_password.repository

import com.lansafen.mobile.common.utils.state.DomainResult

interface ChangePasswordRepository {

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String
    ): DomainResult<*>
}
