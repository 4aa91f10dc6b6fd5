/*
 * Remote access for one order: its details, the label of a return slip and its invoice, each
 * wrapped in NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface OrderDetailsRemoteDataSource {
    suspend fun fetchOrderDetails(orderId: String): NetworkResult<OrderDetailsRemote?>
    suspend fun fetchReturnedOrderSlip(retourId: Int, orderId: Int): NetworkResult<String?>
    suspend fun fetchOrderInvoice(orderId: String): NetworkResult<String?>
}
