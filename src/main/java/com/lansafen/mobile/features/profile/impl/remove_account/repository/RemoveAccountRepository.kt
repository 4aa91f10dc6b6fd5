package com.lansafen.mobile.features.profile.impl.remove_account.repository

import com.lansafen.mobile.common.utils.state.DomainResult

internal interface RemoveAccountRepository {

    /**
     * Star-projected result: callers can check the outcome but not rely on the payload type.
     */
    suspend fun removeAccount(
        verificationCode: String
    ): DomainResult<*>
}
