/*
 * Declares the suspending fetch of one page of orders by page number; the page in a result may be
 * null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_list

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.base.Page

interface OrderListRemoteDataSource {
    suspend fun fetchOrders(page: Int): NetworkResult<Page<OrderRemote>?>
}
