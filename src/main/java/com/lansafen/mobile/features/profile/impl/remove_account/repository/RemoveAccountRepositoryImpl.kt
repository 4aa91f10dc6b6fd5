/*
 * Adapts the network service's account-removal result into the domain result type, passing the
 * payload or exception through as it is.
 */
package com.lansafen.mobile.features.profile.impl.remove_account.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.RemoveAccountService

internal class RemoveAccountRepositoryImpl(
    private val removeAccountService: RemoveAccountService
) : RemoveAccountRepository {

    override suspend fun removeAccount(
        verificationCode: String
    ): DomainResult<Boolean?> {
        val result = removeAccountService.removeAccount(verificationCode)
        // Each of the three network outcomes maps to the domain case of the same name, keeping the
        // exception for errors and cancellations.
        return when (result) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
