/*
 * Full order-details result from the remote source; text and flag fields are always filled by the
 * mapper's defaults, while amounts, addresses and returns may be null.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

data class OrderDetailsRemote(
    val id: String,
    val referenceNo: String,
    val orderDate: String,
    val status: String,
    val deliveryAddress: AddressRemote?,
    val billingAddress: AddressRemote?,
    val orderShipment: List<OrderShipmentRemote>,
    val orderBillingRemote: List<OrderBillingRemote>?,
    val baseSubTotalInclTax: Double?,
    val baseShippingInclTax: Double?,
    val discountAmount: Double?,
    val taxAmount: Double?,
    val grandTotal: Double?,
    val currency: String,
    val isReturnPossible: Boolean,
    val paymentMethod: String,
    val hasInvoice: Boolean,
    val returnedOrderRemote: ReturnedOrderRemote?
)
