/*
 * Fetches the filter definitions for a text query from the filters repository and returns its
 * DomainResult as is.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.filter.model.SearchFilter

internal suspend fun SearchViewModel.loadFiltersByQuery(query: String): DomainResult<List<SearchFilter>> =
    searchFiltersRepository.getFiltersByQuery(query)
