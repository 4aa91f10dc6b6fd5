/*
 * Builds a ProductCardsRemoteDataSourceImpl for Koin by resolving both of its constructor
 * arguments from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductCardsRemoteDataSourceFactory: (Scope, ParametersHolder) -> ProductCardsRemoteDataSourceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ProductCardsRemoteDataSourceImpl(scope.get(), scope.get())
}
