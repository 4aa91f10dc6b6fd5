/*
 * Makes a Koin definition that creates CategorySearchSortingRemoteDataSourceImpl from the scope's
 * ApolloClient and ApolloCategorySearchSortingResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchSortingResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategorySearchSortingRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategorySearchSortingRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, CategorySearchSortingRemoteDataSourceImpl> {
        // The lambda keeps no state between calls. Whether callers share one instance or get a
        // fresh one depends on how this definition is registered, because the lambda itself builds
        // a new object every time it runs.
        return { scope, parameters ->
            CategorySearchSortingRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloCategorySearchSortingResponseMapper>()
            )
        }
    }
}
