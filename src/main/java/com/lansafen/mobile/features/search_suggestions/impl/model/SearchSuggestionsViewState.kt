/*
 * Immutable Mavericks screen state for search suggestions; every field has a default, so the
 * no-argument constructor gives an empty, non-loading initial state.
 */
package com.lansafen.mobile.features.search_suggestions.impl.model

import com.airbnb.mvrx.MavericksState

data class SearchSuggestionsViewState(
    val query: String = "",
    val searchHistory: List<String> = emptyList(),
    val topQuerySuggestions: List<String> = emptyList(),
    val topProductSuggestions: List<ProductSuggestionItem> = emptyList(),
    val totalProductSuggestionsCount: Int = 0,
    val isLoading: Boolean = false,
    val isCtaVisible: Boolean = false
) : MavericksState
