/*
 * Builds an AccountPasswordServiceImpl as a Koin definition, resolving an ApolloClient and a
 * ChangePasswordServiceResponseMapper from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.password.AccountPasswordServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.password.ChangePasswordServiceResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountPasswordServiceFactory : Function2<Scope, ParametersHolder, AccountPasswordServiceImpl> {
    /**
     * Each invocation constructs a new service, and the two dependencies are passed positionally
     * in constructor order.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): AccountPasswordServiceImpl = AccountPasswordServiceImpl(
        scope.get<ApolloClient>(),
        scope.get<ChangePasswordServiceResponseMapper>(),
    )
}
