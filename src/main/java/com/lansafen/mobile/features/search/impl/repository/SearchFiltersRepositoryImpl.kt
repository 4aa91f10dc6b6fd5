package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource

internal class SearchFiltersRepositoryImpl(
    private val customerIdSource: CustomerIdRemoteDataSource,
    private val remoteSource: SearchFiltersRemoteDataSource
) : SearchFiltersRepository {

    override suspend fun getFiltersByQuery(query: String): DomainResult {
        // The group id is fetched before the filter request. A failed group-id lookup falls back
        // to 0 and does not stop the filter fetch.
        val customerGroupId: Int = getCustomerGroupId(customerIdSource)
        return when (val result = remoteSource.fetchSearchFilters(
            customerGroupId = customerGroupId,
            query = query
        )) {
            is NetworkResult.Success -> result.toFiltersDomainResult()
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

    override suspend fun getFiltersByCategory(id: Int): DomainResult {
        val customerGroupId: Int = getCustomerGroupId(customerIdSource)
        return when (val result = remoteSource.fetchCategorySearchFilters(
            categoryId = id,
            customerGroupId = customerGroupId
        )) {
            is NetworkResult.Success -> result.toFiltersDomainResult()
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }

}
