/*
 * Builds a ResetPasswordServiceImpl as a Koin definition from an ApolloClient and a
 * ResetPasswordServiceResponseMapper resolved in the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordServiceFactory : Function2<Scope, ParametersHolder, ResetPasswordServiceImpl> {
    /**
     * Resolution throws a Koin error if either dependency has no definition.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): ResetPasswordServiceImpl = ResetPasswordServiceImpl(
        scope.get<ApolloClient>(),
        scope.get<ResetPasswordServiceResponseMapper>(),
    )
}
