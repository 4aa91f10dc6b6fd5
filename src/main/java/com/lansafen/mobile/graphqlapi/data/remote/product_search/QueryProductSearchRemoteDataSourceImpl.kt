/*
 * Runs product searches and item-count lookups against the GraphQL API through Apollo. Each method
 * turns its arguments into a generated query and wraps apolloClient.query in a
 * RemoteDataSourceImpl. That wrapper gets an ApolloResponseHandler holding the matching injected
 * mapper, and the method then awaits getRemoteData on Dispatchers.IO. The class holds no state
 * between calls.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.QueryProductSearchItemCountQuery
import com.lansafen.graphql.QueryProductSearchQuery
import com.lansafen.graphql.type.PaginationInput
import com.lansafen.graphql.type.SortOrderDirection
import com.lansafen.graphql.type.SortOrderInput
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class QueryProductSearchRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val productSearchResponseMapper: ApolloQueryProductSearchResponseMapper,
    private val productSearchItemCountResponseMapper: ApolloQueryProductSearchItemCountResponseMapper,
) : QueryProductSearchRemoteDataSource {

    override suspend fun fetchProductSearch(
        term: String,
        customerGroupId: Int,
        sortDirection: String?,
        sortField: String,
        aggregations: List<FilterRemote>?,
        pageNumber: Int,
        pageSize: Int,
    ): NetworkResult<SearchResultDataRemote?> {
        // Falls back to ascending order when no direction is given
        val sortDirectionValue = sortDirection?.let { SortOrderDirection.safeValueOf(it) } ?: SortOrderDirection.asc
        // Only a null sortDirection takes the ascending fallback above; any non-null string goes
        // through safeValueOf, whatever its text. Every optional input is marked present. Because
        // customerGroupId, pageNumber and pageSize are non-null Ints, presentIfNotNull always
        // wraps them as present. Filters are sent even when aggregations is null, carrying
        // whatever toAggregationInputs returns for it.
        val query = QueryProductSearchQuery(
            term = term,
            customerGroupId = Optional.presentIfNotNull(customerGroupId),
            sort = Optional.present(
                SortOrderInput(
                    sortField,
                    Optional.present(sortDirectionValue),
                ),
            ),
            pagination = Optional.present(
                PaginationInput(
                    page = Optional.presentIfNotNull(pageNumber),
                    perPage = Optional.presentIfNotNull(pageSize),
                ),
            ),
            filters = Optional.present(aggregations.toAggregationInputs()),
        )
        // The search mapper turns the raw response data into a SearchResultDataRemote, which the
        // return type allows to be null.
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = productSearchResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }

    override suspend fun fetchProductSearchItemCount(
        term: String,
        customerGroupId: Int,
        aggregations: List<FilterRemote>?,
    ): NetworkResult<Int?> {
        // Encodes term, customer group and filters the same way as fetchProductSearch, but sends
        // no sort or pagination inputs.
        val query = QueryProductSearchItemCountQuery(
            term = term,
            customerGroupId = Optional.presentIfNotNull(customerGroupId),
            filters = Optional.present(aggregations.toAggregationInputs()),
        )
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = productSearchItemCountResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }
}
