package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

/**
 * The sort options a category offers for a customer group, and its default one.
 */
interface CategorySearchSortingRemoteDataSource {
    suspend fun getSortingConfig(categoryId: Int, customerGroupId: Int): NetworkResult<SortingRemote?>
}
