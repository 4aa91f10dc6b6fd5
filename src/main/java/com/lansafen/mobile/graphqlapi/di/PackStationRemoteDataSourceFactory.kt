/*
 * Builds a PackStationRemoteDataSourceImpl for Koin by resolving its Apollo client and pack
 * station list mapper from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.addressBook.PackStationRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PackStationRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> PackStationRemoteDataSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PackStationRemoteDataSourceImpl(
        apolloClient = scope.get(),
        packStationListResponseMapper = scope.get(),
    )
}
