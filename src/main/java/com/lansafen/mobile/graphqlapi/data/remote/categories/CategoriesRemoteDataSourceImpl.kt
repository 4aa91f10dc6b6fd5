/*
 * Each method builds one Apollo query and wraps its call together with an ApolloResponseHandler
 * around the matching mapper. It then hands both to a new RemoteDataSourceImpl that runs on
 * Dispatchers.IO. Nothing is kept between calls except the injected client and mappers, so every
 * call sends a fresh request.
 */
package com.lansafen.mobile.graphqlapi.data.remote.categories

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

import com.apollographql.apollo3.ApolloClient
import com.lansafen.graphql.CategoryProductsCountQuery
import com.lansafen.graphql.CategoryTreeQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Dispatchers

internal class CategoriesRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val categoryTreeMapper: ApolloCategoryTreeResponseMapper,
    private val productsCountMapper: ApolloCategoryProductsCountResponseMapper
) : CategoriesRemoteDataSource {

    override suspend fun getCategoryTree(): NetworkResult<CategoryRemote?> {
        val query = CategoryTreeQuery()
        val apolloCall = apolloClient.query(query)
        // The explicit type fixes RESPONSE_DATA to this query's Data, which is the type
        // RemoteDataSourceImpl needs to accept apolloCall.
        val responseHandler: ApolloResponseHandler<CategoryTreeQuery.Data, CategoryRemote?> =
            ApolloResponseHandler(categoryTreeMapper)
        val dataSource = RemoteDataSourceImpl(apolloCall, responseHandler)
        return dataSource.getRemoteData(Dispatchers.IO)
    }

    override suspend fun getCategoryProductsCount(categoryId: Int, customerGroupId: Int): NetworkResult<Int?> {
        // The group id is always sent as present, so the query never leaves this variable out.
        val customerGroupIdOptional = Optional.present(customerGroupId)
        // categoryId goes out as its decimal string, so 42 becomes "42".
        val query = CategoryProductsCountQuery(categoryId.toString(), customerGroupId = customerGroupIdOptional)
        val apolloCall = apolloClient.query(query)
        val responseHandler: ApolloResponseHandler<CategoryProductsCountQuery.Data, Int?> =
            ApolloResponseHandler(productsCountMapper)
        val dataSource = RemoteDataSourceImpl(apolloCall, responseHandler)
        return dataSource.getRemoteData(Dispatchers.IO)
    }

}
