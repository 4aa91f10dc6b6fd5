/*
 * Fetches one page of orders from the remote data source and turns it into a domain page of Order
 * objects. A successful response whose page is null becomes an error. Otherwise each remote item
 * is mapped to an Order, and the page indexes and total count are copied unchanged. Network errors
 * and cancellations pass their exceptions straight through as the matching DomainResult.
 */
package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseDate
import com.lansafen.mobile.features.orders.impl.model.Order
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.Page
import com.lansafen.mobile.graphqlapi.data.remote.order_list.OrderListRemoteDataSource

internal class OrderListRepositoryImpl(
    private val remoteDataSource: OrderListRemoteDataSource
) : OrderListRepository {

    override suspend fun getOrdersPage(pageIndex: Int): DomainResult<Page<Order>> =
        when (val result = remoteDataSource.fetchOrders(pageIndex)) {
            is NetworkResult.Success -> {
                val remotePage = result.data
                // A missing page counts as an unexpected data-source failure, not as an empty
                // page, so callers never receive a Success without a Page.
                if (remotePage == null) DomainResult.Error(
                    DataSourceException.Unexpected(NullPointerException("Data page is null."))
                )
                else {
                    val orderList = remotePage.items.map {
                        // Fields are passed by position, so their order must stay in step with
                        // Order's constructor parameters. The date and status are converted here
                        // by parseDate and OrderStatus.fromValue.
                        Order(
                            it.orderId,
                            it.orderNumber,
                            it.orderDate.parseDate(),
                            OrderStatus.fromValue(it.orderStatus),
                            it.amount,
                            it.currency,
                        )
                    }

                    // nextPageIndex is passed through unchanged, so paging callers rely on the
                    // remote value to decide whether another page exists.
                    DomainResult.Success(
                        Page(
                            currentPageIndex = remotePage.currentPageIndex,
                            totalItems = remotePage.totalItems,
                            nextPageIndex = remotePage.nextPageIndex,
                            items = orderList
                        )
                    )
                }
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
}
