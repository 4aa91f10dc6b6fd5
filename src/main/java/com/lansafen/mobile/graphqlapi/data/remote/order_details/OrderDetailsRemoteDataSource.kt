package com.lansafen.mobile.graphqlapi.data.remote.order_details

interface OrderDetailsRemoteDataSource {
    /**
     * orderId must parse as an integer, since the implementation calls toInt on it.
     */
    suspend fun fetchOrderDetails(orderId: String): OrderDetailsRemote?
    suspend fun fetchReturnedOrderSlip(retourId: Int, orderId: Int): String?
    suspend fun fetchOrderInvoice(orderId: String): String?
}
