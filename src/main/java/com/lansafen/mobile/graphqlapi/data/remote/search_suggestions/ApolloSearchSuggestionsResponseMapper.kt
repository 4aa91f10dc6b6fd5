/*
 * Contract for turning the search-suggestions query result into the client's suggestions model.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SearchSuggestionsQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps SearchSuggestionsQuery.Data to SearchSuggestionsResponseRemote.
 */
interface ApolloSearchSuggestionsResponseMapper : ApolloResponseMapper<SearchSuggestionsQuery.Data, SearchSuggestionsResponseRemote> {
    /**
     * The return is non-null, so a response without suggestions still has to map to a value.
     */
    override fun map(data: Operation.Data): SearchSuggestionsResponseRemote
}
