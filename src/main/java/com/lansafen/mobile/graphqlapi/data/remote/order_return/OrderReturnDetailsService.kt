/*
 * Declares the suspending submission of returned order items for one order id, answering with a
 * Boolean.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_return

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface OrderReturnDetailsService {
    suspend fun addReturn(
        orderId: Int,
        items: ArrayList<OrderArticleReturnRemote>
    ): NetworkResult<Boolean>
}
