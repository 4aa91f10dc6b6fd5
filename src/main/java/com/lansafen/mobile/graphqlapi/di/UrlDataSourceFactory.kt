/*
 * Builds a UrlRemoteDataSourceImpl for Koin from an ApolloClient and an ApolloUrlResponseMapper,
 * both resolved in the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.url.ApolloUrlResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UrlDataSourceFactory : Function2<Scope, ParametersHolder, UrlRemoteDataSourceImpl> {
    /**
     * Each invocation yields a new data source, and a missing definition for either type fails the
     * lookup.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): UrlRemoteDataSourceImpl = UrlRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloUrlResponseMapper>(),
    )
}
