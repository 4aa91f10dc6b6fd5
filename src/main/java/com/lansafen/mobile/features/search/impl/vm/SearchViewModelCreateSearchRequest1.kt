/*
 * Loads one page of product results for a text query. The repository is chosen by a remote
 * configuration flag that is read on every call. Both branches pass the sorting option's raw
 * direction and field values with the same page and page size.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.helpers.toProductSearchResult
import com.lansafen.mobile.features.search.impl.helpers.toRepositoryValue
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.features.store_config.model.SortingOption

internal suspend fun SearchViewModel.loadSearchResults(
    query: String,
    page: Int,
    pageSize: Int,
    sorting: SortingOption,
    activeFilters: List<SearchFilterValue>
): DomainResult<ProductSearchResult> =
    if (remoteConfigurationProvider.getConfiguration().isPdpVersionTwoEnabled()) {
        // With the flag on, filters are converted to repository values, and the new repository's
        // response is mapped to ProductSearchResult, so both branches return the same type.
        productSearchRepositoryNew.searchProductsInCategory(
            query = query,
            direction = sorting.directionRawValue,
            field = sorting.fieldRawValue,
            activeFilters = activeFilters.map { it.toRepositoryValue() },
            page = page,
            pageSize = pageSize
        ).toProductSearchResult()
    } else {
        // With the flag off, the older repository takes the SearchFilterValue list unchanged and
        // already returns ProductSearchResult.
        productSearchRepository.searchProducts(
            query = query,
            direction = sorting.directionRawValue,
            field = sorting.fieldRawValue,
            activeFilters = activeFilters,
            page = page,
            pageSize = pageSize
        )
    }
