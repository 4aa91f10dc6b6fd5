/*
 * Builds a ProductReviewsRemoteDataSourceImpl for Koin by resolving its Apollo client and response
 * mapper from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductReviewsRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> ProductReviewsRemoteDataSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ProductReviewsRemoteDataSourceImpl(
        apolloClient = scope.get(),
        responseMapper = scope.get()
    )
}
