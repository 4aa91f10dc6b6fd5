/*
 * Converts an Apollo search-suggestions query result into a SearchSuggestionsResponseRemote. Any
 * missing level of the response becomes an empty list or zero instead of causing a failure.
 */
package com.lansafen.mobile.graphqlapi.data.remote.search_suggestions

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.SearchSuggestionsQuery
import com.lansafen.mobile.graphqlapi.utils.addHttpsScheme

class ApolloSearchSuggestionsResponseMapperImpl : ApolloSearchSuggestionsResponseMapper {
    override fun map(data: Operation.Data): SearchSuggestionsResponseRemote {
        // The cast throws ClassCastException if data comes from any other operation.
        val suggest = (data as SearchSuggestionsQuery.Data).suggest

        // Null entries, and entries whose value is null, are dropped.
        val querySuggestions = suggest?.suggestList?.mapNotNull { it?.value } ?: listOf()

        // Both image URLs of each product pass through addHttpsScheme before they are stored.
        val productSuggestions = suggest?.productList?.items?.map { product ->
            ProductSuggestionItemRemote(
                id = product.id.toInt(),
                name = product.name,
                sku = product.sku,
                shortDescription = product.shortDescription,
                productImageRemote = ProductSuggestionImageUrlRemote(
                    default = product.productImage?.default.addHttpsScheme(),
                    defaultWebp = product.productImage?.defaultWebp.addHttpsScheme()
                )
            )
        } ?: listOf()

        // This is zero when suggest, productList or pagination is absent.
        val totalItems = suggest?.productList?.pagination?.totalItems ?: 0

        return SearchSuggestionsResponseRemote(
            querySuggestions = querySuggestions,
            productSuggestions = productSuggestions,
            totalItems = totalItems
        )
    }
}
