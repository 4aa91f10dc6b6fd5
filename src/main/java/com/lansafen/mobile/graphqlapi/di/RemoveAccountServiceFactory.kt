/*
 * Builds a RemoveAccountServiceImpl for Koin by resolving its Apollo client and response mapper
 * from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.remove_account.RemoveAccountServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveAccountServiceFactory :
    (Scope, ParametersHolder) -> RemoveAccountServiceImpl {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = RemoveAccountServiceImpl(
        apolloClient = scope.get(),
        responseMapper = scope.get(),
    )
}
