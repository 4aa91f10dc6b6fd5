/*
 * Builds the category product-search and item-count queries from plain ids, sort and filter
 * values. Each query runs through a new RemoteDataSourceImpl whose ApolloResponseHandler applies
 * the matching injected mapper. Both methods turn the category id into its decimal string, wrap
 * the customer group id as present and convert filters with toAggregationInputs, so a page and a
 * count asked for with the same arguments carry the same variables. The class holds only the
 * client and the two mappers, so calls are independent and may run in any order.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.CategoryProductSearchQuery
import com.lansafen.graphql.QueryCategorySearchItemCountQuery
import com.lansafen.graphql.type.PaginationInput
import com.lansafen.graphql.type.SortOrderDirection
import com.lansafen.graphql.type.SortOrderInput
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * There are two mappers because each query has its own data type: the search mapper yields
 * SearchResultDataRemote?, the count mapper Int?.
 */
internal class CategoryProductSearchRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val categoryProductSearchResponseMapper: ApolloCategoryProductSearchResponseMapper,
    private val categorySearchItemCountResponseMapper: ApolloQueryCategorySearchItemCountResponseMapper,
) : CategoryProductSearchRemoteDataSource {

    /**
     * Works like the query search: a null direction falls back to asc, and the category id is
     * sent as its decimal string.
     */
    override suspend fun fetchProductSearch(
        categoryId: Int,
        customerGroupId: Int,
        sortDirection: String?,
        sortField: String,
        aggregations: List<FilterRemote>?,
        pageNumber: Int,
        pageSize: Int,
    ): NetworkResult<SearchResultDataRemote?> {
        // The string is looked up with safeValueOf; asc is used only when the direction is null or
        // that lookup gives null.
        val sortDirectionValue = sortDirection?.let { SortOrderDirection.safeValueOf(it) } ?: SortOrderDirection.asc
        // customerGroupId, pageNumber and pageSize are non-null Ints, so presentIfNotNull always
        // makes them present; page 0 goes out as 0, not omitted. Filters use present, so a null
        // list from toAggregationInputs is sent as an explicit null rather than left out.
        val query = CategoryProductSearchQuery(
            categoryId = categoryId.toString(),
            customerGroupId = Optional.presentIfNotNull(customerGroupId),
            sort = Optional.present(SortOrderInput(sortField, Optional.present(sortDirectionValue))),
            pagination = Optional.present(
                PaginationInput(
                    page = Optional.presentIfNotNull(pageNumber),
                    perPage = Optional.presentIfNotNull(pageSize),
                ),
            ),
            filters = Optional.present(aggregations.toAggregationInputs()),
        )
        // getRemoteData is handed Dispatchers.IO, and the result type follows the mapper's
        // SearchResultDataRemote?.
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = categoryProductSearchResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }

    /**
     * Sends the same category, customer group and filters as fetchProductSearch, but no sort or
     * pagination.
     */
    override suspend fun fetchProductSearchItemCount(
        categoryId: Int,
        customerGroupId: Int,
        aggregations: List<FilterRemote>?,
    ): NetworkResult<Int?> {
        val query = QueryCategorySearchItemCountQuery(
            categoryId = categoryId.toString(),
            customerGroupId = Optional.presentIfNotNull(customerGroupId),
            filters = Optional.present(aggregations.toAggregationInputs()),
        )
        // This is the same request path as fetchProductSearch but with the count mapper, so the
        // NetworkResult holds an Int? instead of a page.
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = categorySearchItemCountResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }
}
