/*
 * Creates a SearchSuggestionsRemoteDataSourceImpl for Koin, handing it an ApolloClient and an
 * ApolloSearchSuggestionsResponseMapper taken from the calling scope.
 */
package com.lansafen.mobile.graphqlapi.di

import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.ApolloSearchSuggestionsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.SearchSuggestionsRemoteDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchSuggestionsDataSourceFactory : Function2<Scope, ParametersHolder, SearchSuggestionsRemoteDataSourceImpl> {
    /**
     * Both dependencies are looked up on each invocation and passed in constructor order, client
     * before mapper, to a newly built data source.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): SearchSuggestionsRemoteDataSourceImpl = SearchSuggestionsRemoteDataSourceImpl(
        scope.get<ApolloClient>(),
        scope.get<ApolloSearchSuggestionsResponseMapper>()
    )
}
