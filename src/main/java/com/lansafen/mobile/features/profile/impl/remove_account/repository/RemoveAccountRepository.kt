package com.lansafen.mobile.features.profile.impl.remove_account.repository

import com.lansafen.mobile.common.utils.state.DomainResult

internal interface RemoveAccountRepository {

    /**
     * Success carries whether the server removed the account.
     */
    suspend fun removeAccount(
        verificationCode: String
    ): DomainResult<Boolean?>
}
