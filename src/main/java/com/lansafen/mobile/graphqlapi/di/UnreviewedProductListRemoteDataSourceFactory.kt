/*
 * Builds an UnreviewedProductListRemoteDataSourceImpl for Koin by resolving both of its
 * constructor arguments from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.review_list.UnreviewedProductListRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnreviewedProductListRemoteDataSourceFactory :
    (Scope, ParametersHolder) -> UnreviewedProductListRemoteDataSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = UnreviewedProductListRemoteDataSourceImpl(
        scope.get(),
        scope.get()
    )
}
