/*
 * Contract for fetching one page of search suggestions, with the outcome wrapped in a
 * DomainResult.
 */
package com.lansafen.mobile.features.search_suggestions.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search_suggestions.impl.model.Suggestions

interface SearchSuggestionsRepository {
    suspend fun getSearchSuggestions(query: String, page: Int, pageSize:Int): DomainResult<Suggestions>
}
