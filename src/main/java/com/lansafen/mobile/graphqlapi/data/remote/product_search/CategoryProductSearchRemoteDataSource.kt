package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

/**
 * Remote source for the products of one category and their item count; both calls take the same
 * category, customer group and filters.
 */
interface CategoryProductSearchRemoteDataSource {

    suspend fun fetchProductSearchItemCount(
        categoryId: Int,
        customerGroupId: Int,
        aggregations: List<FilterRemote>?,
    ): NetworkResult<Int?>

    suspend fun fetchProductSearch(
        categoryId: Int,
        customerGroupId: Int,
        sortDirection: String?,
        sortField: String,
        aggregations: List<FilterRemote>?,
        pageNumber: Int,
        pageSize: Int,
    ): NetworkResult<SearchResultDataRemote?>
}
