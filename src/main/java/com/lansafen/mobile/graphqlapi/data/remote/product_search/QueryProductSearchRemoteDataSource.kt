/*
 * Declares the suspend calls that fetch product search results and their item count, each
 * returning a NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface QueryProductSearchRemoteDataSource {

    suspend fun fetchProductSearchItemCount(
        term: String,
        customerGroupId: Int,
        aggregations: List<FilterRemote>?,
    ): NetworkResult<Int?>

    /**
     * sortDirection may be null, but sortField is required.
     */
    suspend fun fetchProductSearch(
        term: String,
        customerGroupId: Int,
        sortDirection: String?,
        sortField: String,
        aggregations: List<FilterRemote>?,
        pageNumber: Int,
        pageSize: Int,
    ): NetworkResult<SearchResultDataRemote?>
}
