package com.lansafen.mobile.repositories.api

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.repositories.api.model.ProductSearchRepositoryResult
import com.lansafen.mobile.repositories.api.model.SearchFilterRepositoryValue

/**
 * Repository for product search operations
 */
interface ProductSearchRepositoryNew {
    /**
     * The products of one category, sorted and paged, with the selected filters applied.
     */
    suspend fun search(
        categoryId: Int,
        sortField: String,
        sortDirection: String,
        selectedFilters: List<SearchFilterRepositoryValue>,
        pageSize: Int,
        page: Int
    ): DomainResult<ProductSearchRepositoryResult>

    /**
     * Counts the products of a category that match the filters, without fetching them.
     */
    suspend fun queryItemCount(
        categoryId: Int,
        selectedFilters: List<SearchFilterRepositoryValue>
    ): DomainResult<Int>

    suspend fun queryItemCount(
        query: String,
        selectedFilters: List<SearchFilterRepositoryValue>
    ): DomainResult<Int>

    /**
     * The products matching a free-text query, sorted and paged, with the selected filters applied.
     */
    suspend fun search(
        query: String,
        sortField: String,
        sortDirection: String,
        selectedFilters: List<SearchFilterRepositoryValue>,
        pageSize: Int,
        page: Int
    ): DomainResult<ProductSearchRepositoryResult>
}
