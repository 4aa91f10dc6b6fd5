/*
 * Builds a ProductReviewsSummaryRemoteDataSourceImpl for Koin by resolving an Apollo client and a
 * response mapper from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsSummaryRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductReviewsSummaryRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> ProductReviewsSummaryRemoteDataSourceImpl {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ProductReviewsSummaryRemoteDataSourceImpl(
        apolloClient = scope.get(),
        responseMapper = scope.get()
    )
}
