/*
 * Binds the generic Apollo response mapper to the category search filters query, producing a
 * non-null filter list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.CategorySearchFiltersQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps CategorySearchFiltersQuery.Data to List<SearchFilterRemote>.
 */
interface ApolloCategorySearchFilterResponseMapper : ApolloResponseMapper<CategorySearchFiltersQuery.Data, List<SearchFilterRemote>> {
    /**
     * Implementations must cast the data themselves.
     */
    override fun map(data: Operation.Data): List<SearchFilterRemote>
}
