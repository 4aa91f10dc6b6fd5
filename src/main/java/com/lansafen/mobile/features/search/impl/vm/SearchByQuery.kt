/*
 * Starts a new search for a query, always flagged as coming from a search suggestion.
 */
package com.lansafen.mobile.features.search.impl.vm

internal suspend fun SearchViewModel.searchByQuery(query: String, searchSource: String) {
    initialSearchByQuery(query, fromSearchSuggestion = true, searchSource = searchSource)
}
