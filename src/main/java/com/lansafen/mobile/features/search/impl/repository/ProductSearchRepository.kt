package com.lansafen.mobile.features.search.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search.impl.model.ProductSearchResult

internal interface ProductSearchRepository {
    /**
     * Each call returns one page, chosen by pageIndex and pageSize, together with the query in
     * ProductSearchResult.
     */
    suspend fun searchProducts(
        query: String,
        sortField: String,
        sortDirection: String,
        filters: List<Filter>,
        pageIndex: Int,
        pageSize: Int,
    ): DomainResult<ProductSearchResult>
}
