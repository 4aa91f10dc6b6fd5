/*
 * Turns the data of an order list query into a page of orders. The mapper returns null when the
 * list or its pagination info is missing, and so produces no page.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_list

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.OrderListQuery
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

class ApolloOrderListResponseMapperImpl : ApolloOrderListResponseMapper {

  override fun map(data: Operation.Data): Page<OrderRemote>? {
    // The cast fails with a ClassCastException if the data comes from any other operation; a null
    // order list gives no page.
    val item = (data as OrderListQuery.Data).orderList ?: return null
    // Null entries are dropped, and a missing date or currency becomes an empty string, so a list
    // of 3 entries with one null yields 2 orders.
    val orders = item.items.filterNotNull().map {
      OrderRemote(
        orderId = it.id,
        orderNumber = it.referenceNo,
        orderDate = it.createdAt ?: "",
        orderStatus = it.status,
        amount = it.grandTotal,
        currency = it.orderCurrencyCode ?: ""
      )
    }
    // No page is produced without pagination info
    val pagination = item.pagination ?: return null
    return Page(
      items = orders,
      currentPageIndex = pagination.currentPage,
      nextPageIndex = pagination.nextPage,
      totalItems = pagination.totalItems
    )
  }

}
