package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QueryProductSearchQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.toProductCardRemote

internal class ApolloQueryProductSearchResponseMapperImpl : ApolloQueryProductSearchResponseMapper {

    /**
     * A missing search gives null; a missing product list keeps the query with a null page. A
     * query search has no category banner.
     */
    override fun map(data: Operation.Data): SearchResultDataRemote? {
        val search = (data as QueryProductSearchQuery.Data).search ?: return null
        return SearchResultDataRemote(
            searchQuery = search.query,
            resultPage = search.productList?.let { productList ->
                Page(
                    items = productList.items.map { it.productCard.toProductCardRemote() },
                    currentPageIndex = productList.pagination.currentPage,
                    nextPageIndex = productList.pagination.nextPage,
                    totalItems = productList.pagination.totalItems
                )
            },
            categoryBanner = null
        )
    }
}
