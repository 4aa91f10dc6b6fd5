/*
 * Supplies Koin with a StoreConfigRemoteDataSourceImpl wired to an ApolloClient and an
 * ApolloStoreConfigDataResponseMapper resolved from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.store_config.ApolloStoreConfigDataResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreConfigDataSourceFactory : Function2<Scope, ParametersHolder, StoreConfigRemoteDataSourceImpl> {
    /**
     * Arguments are positional, so they must stay in the constructor's order of client then
     * mapper.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): StoreConfigRemoteDataSourceImpl = StoreConfigRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloStoreConfigDataResponseMapper>(),
    )
}
