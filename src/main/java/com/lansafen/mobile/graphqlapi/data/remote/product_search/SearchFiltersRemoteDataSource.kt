/*
 * Declares suspend calls that fetch filter lists for a search term or for a category.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface SearchFiltersRemoteDataSource {

    /**
     * Parameter order differs between the two methods, so named arguments avoid mix-ups.
     */
    suspend fun fetchSearchFilters(
        customerGroup: Int,
        query: String,
    ): NetworkResult<List<SearchFilterRemote>>

    suspend fun fetchCategorySearchFilters(
        categoryId: Int,
        customerGroup: Int,
    ): NetworkResult<List<SearchFilterRemote>>
}
