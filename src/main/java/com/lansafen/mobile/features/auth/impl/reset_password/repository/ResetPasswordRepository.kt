/*
 * Contract for asking for a password reset for one email under store-supplied request settings.
 */
package com.lansafen.mobile.features.auth.impl.reset_password.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.store_config.model.ResetPasswordRequestConfiguration

interface ResetPasswordRepository {
    suspend fun resetPassword(
        email: String,
        configuration: ResetPasswordRequestConfiguration,
    ): DomainResult<Unit>
}
