/*
 * Builds a CategoryProductSearchRemoteDataSourceImpl from three scope lookups: the ApolloClient
 * plus ApolloCategoryProductSearchResponseMapper and
 * ApolloQueryCategorySearchItemCountResponseMapper, two separate mapper bindings that must both be
 * registered.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategoryProductSearchResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryCategorySearchItemCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryProductSearchRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, CategoryProductSearchRemoteDataSourceImpl> {
        // The arguments are positional, so they must keep the order of the constructor's
        // parameters. Because parameters is unused, no value passed when the object is injected
        // reaches the new instance.
        return { scope, parameters ->
            CategoryProductSearchRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloCategoryProductSearchResponseMapper>(),
                scope.get<ApolloQueryCategorySearchItemCountResponseMapper>()
            )
        }
    }
}
