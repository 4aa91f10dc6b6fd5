package com.lansafen.mobile.repositories.api

import com.lansafen.mobile.repositories.api.model.ProductSearchRepositoryResult
import java.util.ArrayList

/**
 * Repository for product search operations
 */
interface ProductSearchRepositoryNew {
    /**
     * The category and query searches take a store code, sort and page window. The filter-only
     * variants below take none of these.
     */
    suspend fun searchProductsInCategory(
        categoryId: Int,
        storeCode: String,
        sort: String,
        selectedFilters: ArrayList<ProductFilter>,
        page: Int,
        pageSize: Int
    ): Result<ProductSearchRepositoryResult>

    suspend fun searchProductsWithFilters(
        query: String,
        selectedFilters: ArrayList<ProductFilter>
    ): Result<ProductSearchRepositoryResult>

    suspend fun searchProductsByQuery(
        query: String,
        storeCode: String,
        sort: String,
        selectedFilters: ArrayList<ProductFilter>,
        page: Int,
        pageSize: Int
    ): Result<ProductSearchRepositoryResult>

    /**
     * Only the matching products come back, without the query or banner that
     * ProductSearchRepositoryResult carries.
     */
    suspend fun searchProductsInCategoryWithFilters(
        categoryId: Int,
        selectedFilters: ArrayList<ProductFilter>
    ): Result<List<Product>>
}
