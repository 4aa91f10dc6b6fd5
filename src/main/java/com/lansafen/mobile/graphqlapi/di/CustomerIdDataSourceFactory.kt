/*
 * Builds a CustomerIdRemoteDataSourceImpl for Koin from an ApolloClient and an
 * ApolloCustomerIdResponseMapper taken from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloCustomerIdResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerIdDataSourceFactory : Function2<Scope, ParametersHolder, CustomerIdRemoteDataSourceImpl> {
    /**
     * The client comes first and the mapper second, matching the constructor's positional
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): CustomerIdRemoteDataSourceImpl = CustomerIdRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloCustomerIdResponseMapper>(),
    )
}
