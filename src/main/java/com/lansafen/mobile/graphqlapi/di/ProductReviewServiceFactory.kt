/*
 * Creates ProductReviewServiceImpl for Koin from an ApolloClient and an
 * ApolloAddReviewResponseMapper, both resolved from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloAddReviewResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductReviewServiceFactory {
    fun get(): Function2<Scope, ParametersHolder, ProductReviewServiceImpl> {
        // Every run of this lambda constructs a separate service object. Any state inside
        // ProductReviewServiceImpl is therefore shared only if the registration caches the result.
        return { scope, parameters ->
            ProductReviewServiceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloAddReviewResponseMapper>()
            )
        }
    }
}
