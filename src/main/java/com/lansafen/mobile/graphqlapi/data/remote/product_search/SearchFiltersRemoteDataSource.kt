package com.lansafen.mobile.graphqlapi.data.remote.product_search

/**
 * Fetches filters either for a search term or for a category, per customer group.
 */
interface SearchFiltersRemoteDataSource {

    suspend fun fetchSearchFilters(
        customerGroup: Int,
        query: String,
    ): ResultRemoteData<QuerySearchFilterRemote?, String?>

    suspend fun fetchCategorySearchFilters(
        categoryId: Int,
        customerGroup: Int,
    ): ResultRemoteData<CategorySearchFilterRemote?, String?>
}
