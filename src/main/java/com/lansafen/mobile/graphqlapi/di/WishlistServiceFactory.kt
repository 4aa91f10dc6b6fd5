/*
 * Gives Koin a lambda that builds WishlistServiceImpl from the scope's ApolloClient plus an
 * ApolloAddToWishlistResponseMapper and an ApolloRemoveFromWishlistResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloAddToWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloRemoveFromWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.WishlistServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WishlistServiceFactory {
    fun get(): Function2<Scope, ParametersHolder, WishlistServiceImpl> {
        // All three dependencies are looked up each time the lambda runs. A missing binding for
        // any of them makes creation throw, and parameters is not used.
        return { scope, parameters ->
            WishlistServiceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloAddToWishlistResponseMapper>(),
                scope.get<ApolloRemoveFromWishlistResponseMapper>()
            )
        }
    }
}
