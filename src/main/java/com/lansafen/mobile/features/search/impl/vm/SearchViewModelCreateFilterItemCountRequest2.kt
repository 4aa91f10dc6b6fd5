/*
 * Asks the newer repository's searchProductsPage for an Int result for a filter id, with the
 * filters reduced and converted the same way as the query-based variant.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.filter.vm.FilterViewState
import com.lansafen.mobile.features.search.impl.helpers.toRepositoryValue

internal suspend fun SearchViewModel.filterItemCountRequestById(
    filterId: Int,
    filters: List<FilterViewState>
): DomainResult<Int> {
    val activeFilterValues = SearchViewModel.toActiveFilterValues(filters)
        .map { it.toRepositoryValue() }

    return productSearchRepositoryNew.searchProductsPage(filterId, activeFilterValues)
}
