/*
 * Click action that packs the order's id, referenceNo, status, orderBillings and currency into an
 * OrderReturnDetails and passes it to onReturn.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import com.lansafen.mobile.features.orders.impl.model.OrderDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnDetails

class ReturnOrderLambda(
    val onReturn: (OrderReturnDetails) -> Unit,
    val details: OrderDetails
) : Function0<Unit> {
    override fun invoke() {
        // The object is built anew on every invocation, so each call to onReturn gets a fresh
        // OrderReturnDetails.
        val orderReturnDetails = OrderReturnDetails(
            orderId = this.details.id.toInt(),
            orderNumber = this.details.referenceNo,
            orderStatus = this.details.status,
            orderBillings = this.details.orderBillings,
            currency = this.details.currency
        )
        this.onReturn(orderReturnDetails)
    }
}
