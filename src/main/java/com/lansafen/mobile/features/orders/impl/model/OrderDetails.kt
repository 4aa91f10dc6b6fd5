/*
 * Holds one order's full details for display: identity, status, addresses, shipments, billing
 * lines, final money totals in one currency, and return and invoice flags.
 */
package com.lansafen.mobile.features.orders.impl.model

import java.util.Date

/**
 * The date, both addresses and returnedOrder may be null, while both lists are non-null but can be
 * empty.
 */
data class OrderDetails(
    val id: String,
    val referenceNo: String,
    val orderDate: Date?,
    val status: OrderStatus,
    val deliveryAddress: Address?,
    val billingAddress: Address?,
    val orderShipment: List<OrderShipment>,
    val orderBillings: List<OrderBilling>,
    val finalSubTotal: Double,
    val finalShippingAmount: Double,
    val finalDiscountAmount: Double,
    val finalTaxAmount: Double,
    val finalGrandTotal: Double,
    val currency: String,
    val isReturnPossible: Boolean,
    val paymentMethod: String,
    val hasInvoice: Boolean,
    val returnedOrder: ReturnedOrder?,
)
