/*
 * Declares how search filters are loaded, either for a free-text query or for a category id, each
 * wrapped in a DomainResult.
 */
package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.filter.model.SearchFilter

public interface SearchFiltersRepository {

    public suspend fun getFiltersByQuery(query: String): DomainResult<List<SearchFilter>>

    public suspend fun getFiltersByCategory(id: Int): DomainResult<List<SearchFilter>>

}
