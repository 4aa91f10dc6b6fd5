/*
 * Loads one page of products for a category id from the newer repository. It passes the sorting
 * option's raw direction and field and the filters converted to repository values, then maps the
 * response to ProductSearchResult. Unlike loadSearchResults, it checks no configuration flag.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.helpers.toProductSearchResult
import com.lansafen.mobile.features.search.impl.helpers.toRepositoryValue
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.features.store_config.model.SortingOption

internal suspend fun SearchViewModel.loadCategorySearchResults(
    categoryId: Int,
    page: Int,
    pageSize: Int,
    sorting: SortingOption,
    activeFilters: List<SearchFilterValue>
): DomainResult<ProductSearchResult> = productSearchRepositoryNew.searchProductsByQuery(
    categoryId = categoryId,
    direction = sorting.directionRawValue,
    field = sorting.fieldRawValue,
    activeFilters = activeFilters.map { it.toRepositoryValue() },
    page = page,
    pageSize = pageSize
).toProductSearchResult()
