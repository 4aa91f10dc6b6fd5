/*
 * Yields a Koin definition that builds ProductsInWishlistRemoteDataSourceImpl out of the scope's
 * ApolloClient and ApolloProductsInWishlistResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloProductsInWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ProductsInWishlistRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductsInWishlistRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, ProductsInWishlistRemoteDataSourceImpl> {
        // The types are resolved by the generic argument of scope.get, so adding a constructor
        // parameter means adding a matching lookup here and a binding for that type in the scope.
        return { scope, parameters ->
            ProductsInWishlistRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloProductsInWishlistResponseMapper>()
            )
        }
    }
}
