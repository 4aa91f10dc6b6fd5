/*
 * Runs product searches and item counts against remote data sources, either by a free-text term or
 * by a category id, and converts network results into domain results. Each public method first
 * gets the customer group id, then passes it and the converted filters to the matching data
 * source, then maps Success, Error and Cancelled to their DomainResult counterparts. The class
 * holds no state of its own beyond the three data sources passed to its constructor.
 */
package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult
import com.lansafen.mobile.features.search.impl.model.SearchFilterValue
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

/**
 * Term-based calls go to queryDataSource and category-based calls go to categoryDataSource;
 * customerIdDataSource is used here only through getCustomerGroupId.
 */
internal class ProductSearchRepositoryImpl(
    private val customerIdDataSource: CustomerIdRemoteDataSource,
    private val categoryDataSource: CategoryProductSearchRemoteDataSource,
    private val queryDataSource: QueryProductSearchRemoteDataSource
) : ProductSearchRepository {

    /**
     * The tag argument is sent as sortDirection and sortKey as sortField, while page and pageSize
     * are passed unchanged as pageNumber and pageSize.
     */
    override suspend fun search(
        query: String,
        tag: String?,
        sortKey: String,
        filters: List<SearchFilterValue>,
        page: Int,
        pageSize: Int
    ): DomainResult<ProductSearchResult> {
        // The group id is awaited before the search request is built, so the two remote calls run
        // one after the other, not in parallel.
        val customerGroupId = getCustomerGroupId(customerIdDataSource)
        val dataSourceResult = queryDataSource.fetchProductSearch(
            term = query,
            customerGroupId = customerGroupId,
            sortDirection = tag,
            sortField = sortKey,
            aggregations = filters.toFilterRemotes(),
            pageNumber = page,
            pageSize = pageSize
        )

        // Error and Cancelled keep the data source's exception, so callers can tell a failed
        // request from a cancelled one.
        return when (dataSourceResult) {
            is NetworkResult.Success -> dataSourceResult.toDomainResult()
            is NetworkResult.Error -> DomainResult.Error(dataSourceResult.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(dataSourceResult.exception)
        }
    }

    /**
     * Same as the query search, for the products of one category.
     */
    override suspend fun search(
        categoryId: Int,
        tag: String?,
        sortKey: String,
        filters: List<SearchFilterValue>,
        page: Int,
        pageSize: Int
    ): DomainResult<ProductSearchResult> {
        // The same parameter mapping as the term search applies, with categoryId in place of the
        // term.
        val customerGroupId = getCustomerGroupId(customerIdDataSource)
        val dataSourceResult = categoryDataSource.fetchProductSearch(
            categoryId = categoryId,
            customerGroupId = customerGroupId,
            sortDirection = tag,
            sortField = sortKey,
            aggregations = filters.toFilterRemotes(),
            pageNumber = page,
            pageSize = pageSize
        )

        return when (dataSourceResult) {
            is NetworkResult.Success -> dataSourceResult.toDomainResult()
            is NetworkResult.Error -> DomainResult.Error(dataSourceResult.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(dataSourceResult.exception)
        }
    }

    /**
     * Counts use only the term, group id and filters, without sorting or paging, so the total does
     * not depend on the current page.
     */
    override suspend fun queryItemCount(query: String, filters: List<SearchFilterValue>): DomainResult<Int> {
        val customerGroupId = getCustomerGroupId(customerIdDataSource)
        val dataSourceResult = queryDataSource.fetchProductSearchItemCount(
            term = query,
            customerGroupId = customerGroupId,
            aggregations = filters.toFilterRemotes()
        )

        // A Success with null data becomes Success(0); for example, null gives 0 and 42 gives 42.
        return when (dataSourceResult) {
            is NetworkResult.Success -> DomainResult.Success(dataSourceResult.data ?: 0)
            is NetworkResult.Error -> DomainResult.Error(dataSourceResult.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(dataSourceResult.exception)
        }
    }

    override suspend fun queryItemCount(
        categoryId: Int,
        filters: List<SearchFilterValue>
    ): DomainResult<Int> {
        val customerGroupId = getCustomerGroupId(customerIdDataSource)
        val dataSourceResult = categoryDataSource.fetchProductSearchItemCount(
            categoryId = categoryId,
            customerGroupId = customerGroupId,
            aggregations = filters.toFilterRemotes()
        )

        // As in the term count, null data from a successful request is reported as zero items.
        return when (dataSourceResult) {
            is NetworkResult.Success -> DomainResult.Success(dataSourceResult.data ?: 0)
            is NetworkResult.Error -> DomainResult.Error(dataSourceResult.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(dataSourceResult.exception)
        }
    }
}
