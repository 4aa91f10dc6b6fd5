package com.lansafen.mobile.graphqlapi.data.remote.remove_account

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface RemoveAccountService {
    /**
     * Sends the verification code the user received; the result tells whether the account was
     * removed.
     */
    suspend fun removeAccount(verificationCode: String): NetworkResult<Boolean?>
}
