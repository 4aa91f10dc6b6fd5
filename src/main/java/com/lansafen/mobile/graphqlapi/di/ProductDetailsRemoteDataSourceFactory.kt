/*
 * Provides a Koin definition that makes ProductDetailsRemoteDataSourceImpl from the scope's
 * ApolloClient and ApolloProductDetailsResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ApolloProductDetailsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailsRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, ProductDetailsRemoteDataSourceImpl> {
        // The two dependencies are resolved in argument order, client first. If the client lookup
        // throws, the mapper is never resolved and no instance is created.
        return { scope, parameters ->
            ProductDetailsRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloProductDetailsResponseMapper>()
            )
        }
    }
}
