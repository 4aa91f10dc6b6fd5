/*
 * Binds the generic Apollo response mapper to the text product search query, producing nullable
 * search results.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QueryProductSearchQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps QueryProductSearchQuery.Data to SearchResultDataRemote?.
 */
interface ApolloQueryProductSearchResponseMapper : ApolloResponseMapper<QueryProductSearchQuery.Data, SearchResultDataRemote?> {
    /**
     * Implementations must cast the data and may return null.
     */
    override fun map(data: Operation.Data): SearchResultDataRemote?
}
