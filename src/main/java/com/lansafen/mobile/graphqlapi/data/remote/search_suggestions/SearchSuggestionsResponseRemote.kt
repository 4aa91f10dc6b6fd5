/*
 * Mapped search result: completion strings, product suggestions and the reported total item count.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

data class SearchSuggestionsResponseRemote(
    val querySuggestions: List<String>,
    val productSuggestions: List<ProductSuggestionItemRemote>,
    val totalItems: Int,
)
