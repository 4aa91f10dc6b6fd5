/*
 * Builds SearchFiltersRemoteDataSourceImpl for Koin from the scope's ApolloClient and two filter
 * mappers, ApolloCategorySearchFilterResponseMapper and ApolloQuerySearchFilterResponseMapper.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchFilterResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQuerySearchFilterResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFiltersRemoteDataSourceFactory {
    fun get(): Function2<Scope, ParametersHolder, SearchFiltersRemoteDataSourceImpl> {
        // The two mappers are different types, each resolved through its own binding. Their
        // positions must follow the constructor, category mapper before query mapper.
        return { scope, parameters ->
            SearchFiltersRemoteDataSourceImpl(
                scope.get<ApolloClient>(),
                scope.get<ApolloCategorySearchFilterResponseMapper>(),
                scope.get<ApolloQuerySearchFilterResponseMapper>()
            )
        }
    }
}
