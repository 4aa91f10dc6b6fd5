/*
 * Supplies Koin with an AddAddressServiceImpl built around the ApolloClient resolved from the
 * calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddAddressServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddAddressServiceFactory : Function2<Scope, ParametersHolder, AddAddressServiceImpl> {
    /**
     * Its only dependency is the client, so resolution fails with a Koin error only when no
     * ApolloClient is defined.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): AddAddressServiceImpl = AddAddressServiceImpl(
        scope.get<ApolloClient>(),
    )
}
