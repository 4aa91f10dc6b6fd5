/*
 * Fetches suggestions for a term, capping completions and products separately; the wrapped
 * response type is non-null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface SearchSuggestionsRemoteDataSource {
    suspend fun searchSuggestions(term: String, maxCompletions: Int, maxProducts: Int): NetworkResult<SearchSuggestionsResponseRemote>
}
