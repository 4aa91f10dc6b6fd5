/*
 * Turns the shared ApolloClient and an ApolloCartResponseMapper, both taken from the calling Koin
 * scope, into a new CartRemoteDataSourceImpl.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartRemoteDataSourceFactory {
    /**
     * Kotlin treats this Function2 type as the same type as Scope.(ParametersHolder) -> T, so the
     * lambda can be handed to Koin as a definition. Each call to get() makes a new lambda.
     */
    fun get(): Function2<Scope, ParametersHolder, CartRemoteDataSourceImpl> {
        return { scope, parameters ->
            CartRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloCartResponseMapper>()
            )
        }
    }
}
