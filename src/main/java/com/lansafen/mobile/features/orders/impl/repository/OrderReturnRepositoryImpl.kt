/*
 * Submits a return request for an order. Each domain return line is converted to its remote form,
 * the list is sent through the details service, and the network outcome maps one-to-one onto
 * DomainResult.
 */
package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.orders.impl.model.OrderArticleReturn
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderArticleReturnRemote
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderReturnDetailsService

internal class OrderReturnRepositoryImpl(
    private val detailsService: OrderReturnDetailsService
) : OrderReturnRepository {

    override suspend fun addOrderReturn(orderId: Int, returnArticleList: ArrayList<OrderArticleReturn>): DomainResult<Boolean> =
        when (val result = detailsService.addReturn(
            orderId,
            returnArticleList.mapTo(ArrayList()) {
                // A null return quantity is sent as 0.0 and a null reason as an empty string, so
                // the remote object always receives non-null values. The quantity is converted to
                // Double for the remote form.
                OrderArticleReturnRemote(
                    it.orderItemId,
                    it.returnQty?.toDouble() ?: 0.0,
                    it.reason.orEmpty()
                )
            }
        )) {
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
}
