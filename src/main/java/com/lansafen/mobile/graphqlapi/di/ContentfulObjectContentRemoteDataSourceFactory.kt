/*
 * Builds a ContentfulObjectContentRemoteDataSourceImpl for Koin from an Apollo client and a
 * response mapper resolved in the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulObjectContentRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentfulObjectContentRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> ContentfulObjectContentRemoteDataSourceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ContentfulObjectContentRemoteDataSourceImpl(
            apolloClient = scope.get(),
            responseMapper = scope.get()
        )
}
