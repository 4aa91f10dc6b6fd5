/*
 * Gives Koin a definition that builds a CartItemsCountRemoteDataSourceImpl from an ApolloClient
 * and an ApolloCartItemsCountResponseMapper, both looked up in the scope that runs it.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartItemsCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartItemsCountRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartItemsCountRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, CartItemsCountRemoteDataSourceImpl> {
        // The ParametersHolder is ignored. Every call looks up both dependencies again and builds
        // a new instance, so a missing binding for either type makes scope.get throw at that
        // point.
        return { scope, parameters ->
            CartItemsCountRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloCartItemsCountResponseMapper>()
            )
        }
    }
}
