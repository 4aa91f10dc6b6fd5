/*
 * Supplies Koin with an EditAddressServiceImpl whose single dependency, the ApolloClient, is
 * resolved from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.EditAddressServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditAddressServiceFactory : Function2<Scope, ParametersHolder, EditAddressServiceImpl> {
    /**
     * Every invocation returns a newly constructed service.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): EditAddressServiceImpl = EditAddressServiceImpl(
        scope.get<ApolloClient>(),
    )
}
