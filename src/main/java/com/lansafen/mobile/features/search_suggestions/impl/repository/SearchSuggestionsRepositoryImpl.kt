/*
 * Adapts the remote suggestions data source to the repository contract by turning its
 * NetworkResult into a DomainResult. Query, page and page size pass straight through; on success,
 * each remote product and its image object are rebuilt field by field as domain items, and error
 * or cancellation keeps its exception under the matching domain wrapper.
 */
package com.lansafen.mobile.features.search_suggestions.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.search_suggestions.impl.model.ProductSuggestionImageUrlItem
import com.lansafen.mobile.features.search_suggestions.impl.model.ProductSuggestionItem
import com.lansafen.mobile.features.search_suggestions.impl.model.Suggestions
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.SearchSuggestionsRemoteDataSource

class SearchSuggestionsRepositoryImpl(
    private val remoteDataSource: SearchSuggestionsRemoteDataSource
) : SearchSuggestionsRepository {
    /**
     * No try/catch wraps the remote call, so an exception thrown by searchSuggestions reaches the
     * caller instead of becoming DomainResult.Error.
     */
    override suspend fun getSearchSuggestions(query: String, page: Int, pageSize: Int): DomainResult<Suggestions> =
        when(val result = remoteDataSource.searchSuggestions(query, page, pageSize)) {
            is NetworkResult.Success -> DomainResult.Success(
                Suggestions(
                    querySuggestions = result.data.querySuggestions,
                    productSuggestions = result.data.productSuggestions.map {
                        // map keeps the remote product order; an empty remote list gives an empty
                        // productSuggestions.
                        ProductSuggestionItem(
                            id = it.id,
                            name = it.name,
                            sku = it.sku,
                            productImageItem = it.productImageRemote.let {
                                // Here `it` shadows the product and is the remote image object;
                                // its nullable strings are passed on unchanged.
                                ProductSuggestionImageUrlItem(
                                    default = it.default,
                                    defaultWebp = it.defaultWebp
                                )
                            }
                        )
                    },
                    totalItems = result.data.totalItems
                )
            )
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
}
