/*
 * Contract for turning the search-filter query result into the filters a search can offer.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.QuerySearchFiltersQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseMapper

/**
 * Maps QuerySearchFiltersQuery.Data to List<SearchFilterRemote>.
 */
interface ApolloQuerySearchFilterResponseMapper : ApolloResponseMapper<QuerySearchFiltersQuery.Data, List<SearchFilterRemote>> {
    /**
     * Takes the general Operation.Data, so the implementation casts it to the query's data type.
     */
    override fun map(data: Operation.Data): List<SearchFilterRemote>
}
