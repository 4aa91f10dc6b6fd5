/*
 * Runs the search-suggestions GraphQL query and returns the outcome as a NetworkResult. The raw
 * data is converted by the injected response mapper.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.SearchSuggestionsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class SearchSuggestionsRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val responseMapper: ApolloSearchSuggestionsResponseMapper,
) : SearchSuggestionsRemoteDataSource {
    override suspend fun searchSuggestions(term: String, maxCompletions: Int, maxProducts: Int): NetworkResult<SearchSuggestionsResponseRemote> {
        // Both limits are wrapped in Optional.present, so they are always sent as query variables.
        val query = SearchSuggestionsQuery(
            term = term,
            maxCompletions = Optional.present(maxCompletions),
            maxProducts = Optional.present(maxProducts)
        )
        // Each call builds a new RemoteDataSourceImpl around the Apollo call and an
        // ApolloResponseHandler that wraps the mapper, then fetches on Dispatchers.IO.
        return RemoteDataSourceImpl(
            apolloClient.query(query),
            ApolloResponseHandler(responseMapper)
        ).getRemoteData(Dispatchers.IO)
    }
}
