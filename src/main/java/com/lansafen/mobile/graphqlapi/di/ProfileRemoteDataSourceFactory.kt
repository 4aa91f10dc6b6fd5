/*
 * Builds a ProfileRemoteDataSourceImpl for Koin by resolving its Apollo client and profile
 * response mapper from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRemoteDataSourceFactory : (Scope, ParametersHolder) -> ProfileRemoteDataSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ProfileRemoteDataSourceImpl(
        apolloClient = scope.get(),
        profileResponseMapper = scope.get()
    )
}
