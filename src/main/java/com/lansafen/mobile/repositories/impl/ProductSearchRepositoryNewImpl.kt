/*
 * Runs paged product searches and result counts against the remote search sources, either by
 * category id or by text query, and turns each network outcome into a domain result. Every call
 * first obtains a customer id value, passes it along as the token, and converts the selected
 * filters with toSearchFilters before the request. Successful searches are finished by the shared
 * mapSearchSuccess with the product DAO and this repository's scope. Errors and cancellations
 * carry their exception through unchanged.
 */
package com.lansafen.mobile.repositories.impl

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource
import com.lansafen.mobile.repositories.api.ProductSearchRepositoryNew
import com.lansafen.mobile.repositories.api.model.ProductSearchRepositoryResult
import com.lansafen.mobile.repositories.api.model.SearchFilterRepositoryValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ProductSearchRepositoryNewImpl(
    private val customerIdDataSource: CustomerIdRemoteDataSource,
    private val categoryDataSource: CategoryProductSearchRemoteDataSource,
    private val queryDataSource: QueryProductSearchRemoteDataSource,
    private val database: Database
) : ProductSearchRepositoryNew {

    /**
     * Long-lived scope handed to mapSearchSuccess, so anything launched in it is not bound to the
     * calling coroutine; SupervisorJob stops one failed child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override suspend fun search(
        categoryId: Int, sortField: String, sortDirection: String, selectedFilters: List<SearchFilterRepositoryValue>, pageSize: Int, page: Int
    ): DomainResult<ProductSearchRepositoryResult> {
        // Requested again on every call; nothing in this class keeps it between searches.
        val token = fetchCustomerId(customerIdDataSource)
        // The call passes sortDirection before sortField and page before pageSize, the reverse of
        // this method's own parameter order, so edits must keep that swap.
        return when (val result = categoryDataSource.fetchProductSearch(categoryId, token, sortDirection, sortField, selectedFilters.toSearchFilters(), page, pageSize)) {
            is NetworkResult.Success -> mapSearchSuccess(result, database.productDao, scope)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    override suspend fun queryItemCount(categoryId: Int, selectedFilters: List<SearchFilterRepositoryValue>): DomainResult<Int> {
        val token = fetchCustomerId(customerIdDataSource)
        // A successful response with a null count is reported as 0 rather than as an error.
        return when (val result = categoryDataSource.fetchProductSearchItemCount(categoryId, token, selectedFilters.toSearchFilters())) {
            is NetworkResult.Success -> DomainResult.Success(result.data ?: 0)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    override suspend fun queryItemCount(query: String, selectedFilters: List<SearchFilterRepositoryValue>): DomainResult<Int> {
        val token = fetchCustomerId(customerIdDataSource)
        return when (val result = queryDataSource.fetchProductSearchItemCount(query, token, selectedFilters.toSearchFilters())) {
            is NetworkResult.Success -> DomainResult.Success(result.data ?: 0)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    override suspend fun search(
        query: String, sortField: String, sortDirection: String,
        selectedFilters: List<SearchFilterRepositoryValue>, pageSize: Int, page: Int
    ): DomainResult<ProductSearchRepositoryResult> {
        val token = fetchCustomerId(customerIdDataSource)
        // Same argument order as the category search: direction, field, filters, page, then page
        // size.
        return when (val result = queryDataSource.fetchProductSearch(query, token, sortDirection, sortField, selectedFilters.toSearchFilters(), page, pageSize)) {
            is NetworkResult.Success -> mapSearchSuccess(result, database.productDao, scope)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
