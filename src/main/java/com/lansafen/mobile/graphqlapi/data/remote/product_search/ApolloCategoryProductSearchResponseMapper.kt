/*
 * Binds the generic Apollo response mapper to the category product search query, producing
 * nullable search results.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategoryProductSearchQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CategoryProductSearchQuery.Data to SearchResultDataRemote?.
 */
interface ApolloCategoryProductSearchResponseMapper : ApolloResponseMapper<CategoryProductSearchQuery.Data, SearchResultDataRemote?> {
    /**
     * Implementations must cast the data themselves.
     */
    override fun map(data: Operation.Data): SearchResultDataRemote?
}
