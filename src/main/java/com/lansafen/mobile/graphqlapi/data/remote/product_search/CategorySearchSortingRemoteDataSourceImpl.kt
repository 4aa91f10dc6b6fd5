/*
 * Fetches a category's sort configuration for one customer group by building
 * CategorySearchSortingQuery, with the category id as its decimal string and the group id wrapped
 * as present. The query runs through a new RemoteDataSourceImpl whose ApolloResponseHandler
 * applies the injected sorting mapper, with Dispatchers.IO passed to getRemoteData.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.CategorySearchSortingQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

internal class CategorySearchSortingRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val categorySearchSortingResponseMapper: ApolloCategorySearchSortingResponseMapper,
) : CategorySearchSortingRemoteDataSource {

    override suspend fun getSortingConfig(categoryId: Int, customerGroupId: Int): NetworkResult<SortingRemote?> {
        // customerGroupId is a non-null Int, so presentIfNotNull always sends it; a group id of 0
        // goes out as 0, not omitted.
        val query = CategorySearchSortingQuery(
            categoryId = categoryId.toString(),
            customerGroupId = Optional.presentIfNotNull(customerGroupId),
        )
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = categorySearchSortingResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }
}
