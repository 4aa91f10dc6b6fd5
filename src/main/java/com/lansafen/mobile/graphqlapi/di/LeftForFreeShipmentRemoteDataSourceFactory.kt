/*
 * Supplies the construction lambda for LeftForFreeShipmentRemoteDataSourceImpl, which gets its
 * ApolloClient and ApolloLeftForFreeShipmentResponseMapper from whichever Koin scope calls it.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloLeftForFreeShipmentResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.LeftForFreeShipmentRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LeftForFreeShipmentRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, LeftForFreeShipmentRemoteDataSourceImpl> {
        // The scope passed in decides which ApolloClient and mapper bindings are used. Nothing is
        // looked up until Koin calls the lambda, so get() itself needs no bindings to exist.
        return { scope, parameters ->
            LeftForFreeShipmentRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloLeftForFreeShipmentResponseMapper>()
            )
        }
    }
}
