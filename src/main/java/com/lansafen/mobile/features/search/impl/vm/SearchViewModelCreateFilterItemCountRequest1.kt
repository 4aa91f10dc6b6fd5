/*
 * Asks the newer product search repository for an Int result for a text query and a set of
 * filters, returned as a DomainResult.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.helpers.toRepositoryValue

internal suspend fun SearchViewModel.filterItemCountRequest(
    query: String,
    filters: List<FilterViewState>
): DomainResult<Int> {
    // Values from toActiveFilterValues are turned into the repository's value type with
    // toRepositoryValue before the request, since the newer repository takes that type.
    val activeFilterValues = SearchViewModel.toActiveFilterValues(filters)
        .map { it.toRepositoryValue() }

    return productSearchRepositoryNew.searchProductsWithFilters(query, activeFilterValues)
}
