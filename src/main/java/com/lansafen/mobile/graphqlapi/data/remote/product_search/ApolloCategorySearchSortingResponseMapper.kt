/*
 * Binds the generic Apollo response mapper to the category sort-options query, producing a
 * nullable SortingRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategorySearchSortingQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CategorySearchSortingQuery.Data to SortingRemote?.
 */
interface ApolloCategorySearchSortingResponseMapper : ApolloResponseMapper<CategorySearchSortingQuery.Data, SortingRemote?> {
    /**
     * Implementations must cast the data and may return null.
     */
    override fun map(data: Operation.Data): SortingRemote?
}
