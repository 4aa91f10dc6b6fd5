/*
 * Builds a ProductRecommendationsRemoteDataSourceImpl for Koin by resolving an Apollo client and a
 * response mapper from the scope passed in.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductRecommendationsRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> ProductRecommendationsRemoteDataSourceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ProductRecommendationsRemoteDataSourceImpl(
            apolloClient = scope.get(),
            responseMapper = scope.get()
        )
}
