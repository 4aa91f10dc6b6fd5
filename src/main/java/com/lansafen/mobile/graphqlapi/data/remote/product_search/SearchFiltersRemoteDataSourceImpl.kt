/*
 * Fetches search filter lists from the GraphQL API, either for a search term or for a category,
 * each scoped to a customer group. Each method builds its generated query and wraps
 * apolloClient.query with an ApolloResponseHandler carrying the matching mapper. It then awaits
 * getRemoteData on Dispatchers.IO. The two injected mappers turn their response types into a list
 * of SearchFilterRemote, and nothing is stored between calls.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product_search

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.CategorySearchFiltersQuery
import com.lansafen.graphql.QuerySearchFiltersQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

@Suppress("LongParameterList")
internal class SearchFiltersRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val categorySearchFilterResponseMapper: ApolloCategorySearchFilterResponseMapper,
    private val querySearchFilterResponseMapper: ApolloQuerySearchFilterResponseMapper,
) : SearchFiltersRemoteDataSource {

    override suspend fun fetchSearchFilters(
        customerGroup: Int,
        query: String,
    ): NetworkResult<List<SearchFilterRemote>> {
        // The local val shadows the query parameter, but its own initializer still reads the
        // String parameter, because the new name is not in scope there.
        val query = QuerySearchFiltersQuery(
            term = query,
            customerGroupId = Optional.presentIfNotNull(customerGroup),
        )
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = querySearchFilterResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }

    override suspend fun fetchCategorySearchFilters(
        categoryId: Int,
        customerGroup: Int,
    ): NetworkResult<List<SearchFilterRemote>> {
        // The category id is sent as its decimal string, so 42 becomes "42".
        val query = CategorySearchFiltersQuery(
            categoryId = categoryId.toString(),
            customerGroupId = Optional.presentIfNotNull(customerGroup),
        )
        return RemoteDataSourceImpl(
            call = apolloClient.query(query),
            responseHandler = ApolloResponseHandler(mapper = categorySearchFilterResponseMapper),
        ).getRemoteData(dispatcher = Dispatchers.IO)
    }
}
