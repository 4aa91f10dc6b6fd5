package com.lansafen.mobile.graphqlapi.data.remote.product_search

/**
 * Remote source for product search results and their item count; both calls take the same term,
 * customer group and aggregations.
 */
interface QueryProductSearchRemoteDataSource {

    suspend fun fetchProductSearchItemCount(
        term: String,
        customerGroupId: Int,
        aggregations: List<AggregationInputRemote>?,
    ): ResultRemoteData<ProductSearchItemsCountRemote?, String?>

    suspend fun fetchProductSearch(
        term: String,
        customerGroupId: Int,
        sortDirection: String?,
        sortField: String,
        aggregations: List<AggregationInputRemote>?,
        pageNumber: Int,
        pageSize: Int,
    ): ResultRemoteData<ProductSearchRemote?, String?>
}
