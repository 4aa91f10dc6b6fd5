/*
 * Declares the suspending order-detail operations, each wrapping its outcome in a DomainResult;
 * the return slip takes numeric ids, while details and invoice take the order id as a string.
 */
package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.orders.impl.model.OrderDetails

interface OrderDetailsRepository {
    suspend fun getOrderDetails(orderId: String): DomainResult<OrderDetails>
    suspend fun getReturnSlip(orderId: Int, returnId: Int): DomainResult<String?>
    suspend fun getOrderInvoice(orderId: String): DomainResult<String?>
}
