/*
 * Loads search filters from the remote source and turns them into domain filters. Both public
 * methods first get a customer group id through getCustomerGroupId and send it with the query or
 * the category id. They then map the network outcome. Success goes through toFiltersDomainResult,
 * while errors and cancellations keep their exception and become the matching DomainResult.
 */
package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.filter.model.SearchFilter
import com.lansafen.mobile.graphqlapi.data.remote.product_search.FilterOperatorRemote
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFilterRemote
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

internal class SearchFiltersRepositoryImpl(
    private val customerIdSource: CustomerIdRemoteDataSource,
    private val remoteSource: SearchFiltersRemoteDataSource
) : SearchFiltersRepository {

    override suspend fun getFiltersByQuery(query: String): DomainResult<List<SearchFilter>> {
        val customerGroupId: Int = getCustomerGroupId(customerIdSource)
        // Cancelled stays apart from Error, so callers can tell a cancelled request from a failed
        // one.
        return when (val result = remoteSource.fetchSearchFilters(
            customerGroup = customerGroupId,
            query = query
        )) {
            is NetworkResult.Success -> result.toFiltersDomainResult()
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    override suspend fun getFiltersByCategory(id: Int): DomainResult<List<SearchFilter>> {
        val customerGroupId: Int = getCustomerGroupId(customerIdSource)
        // This follows the same steps as getFiltersByQuery, with the category id in place of the
        // query text.
        return when (val result = remoteSource.fetchCategorySearchFilters(
            categoryId = id,
            customerGroup = customerGroupId
        )) {
            is NetworkResult.Success -> result.toFiltersDomainResult()
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

}

/**
 * IN filters offer several values, EQ one, RANGE a numeric range whose bounds are the lowest and
 * highest bound of its options.
 */
private fun NetworkResult.Success<List<SearchFilterRemote>>.toFiltersDomainResult(): DomainResult<List<SearchFilter>> =
    DomainResult.Success(
        data.map { remote ->
            val options = remote.options.map { SearchFilter.Option(value = it.value, title = it.title) }
            // The operator alone picks the domain filter type, and every type keeps the remote
            // field and title.
            when (remote.operator) {
                FilterOperatorRemote.IN -> SearchFilter.MultiFilter(remote.field, remote.title, options)
                FilterOperatorRemote.EQ -> SearchFilter.SingleFilter(remote.field, remote.title, options)
                FilterOperatorRemote.RANGE -> {
                    // Options without a range add no bounds. For example, ranges [0,50] and
                    // [50,200] give bounds 0.0 to 200.0.
                    val bounds = remote.options.flatMap { it.range.orEmpty() }
                    // If no option carries a range, both bounds fall back to 0.0.
                    SearchFilter.RangeFilter(remote.field, remote.title, bounds.minOrNull() ?: 0.0, bounds.maxOrNull() ?: 0.0)
                }
            }
        }
    )
