/*
 * Fetches one page of orders on the IO dispatcher. Each call builds a new order list query for the
 * given page, then passes it to a RemoteDataSourceImpl, which uses the list response mapper to
 * turn the reply into a page.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_list

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.lansafen.graphql.OrderListQuery
import com.lansafen.graphql.type.PaginationInput
import com.lansafen.mobile.graphqlapi.data.remote.base.ApolloResponseHandler
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.base.RemoteDataSourceImpl
import kotlinx.coroutines.Dispatchers

class OrderListRemoteDataSourceImpl(
  private val apolloClient: ApolloClient,
  private val responseMapper: ApolloOrderListResponseMapper
) : OrderListRemoteDataSource {

  /**
   * A new query and data source are built for every call, so nothing is shared between pages.
   */
  override suspend fun fetchOrders(page: Int) =
    useApolloClient(page).getRemoteData(Dispatchers.IO)

  private fun useApolloClient(page: Int): RemoteDataSourceImpl<OrderListQuery.Data, Page<OrderRemote>?> {
    // The page size is fixed at 15, so the caller chooses only the page index.
    val pagination = PaginationInput(
      page = Optional.present(page),
      perPage = Optional.present(15)
    )
    // The data source pairs the query call with a handler that wraps the mapper.
    return RemoteDataSourceImpl(
      call = apolloClient.query(OrderListQuery(pagination)),
      responseHandler = ApolloResponseHandler(responseMapper),
    )
  }

}
