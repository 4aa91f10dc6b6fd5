/*
 * Turns the result of the order-details GraphQL query into one OrderDetailsRemote. Each part is
 * built separately from the same response object: shipments with tracks, both addresses, line
 * items joined with their returnable quantities, and returned slips with their products. The
 * result then assembles these, filling missing text with empty strings, missing flags with false
 * and missing shipments with an empty list.
 */
package com.lansafen.mobile.graphqlapi.data.remote.order_details

import com.apollographql.apollo3.api.Operation
import com.lansafen.graphql.OrderDetailsQuery
import com.lansafen.mobile.common.utils.strings.parseIntOrNull

class ApolloOrderDetailsResponseMapperImpl : ApolloOrderDetailsResponseMapper {

    /**
     * Callers must pass OrderDetailsQuery.Data, since any other Operation.Data makes the cast
     * below throw ClassCastException. A non-null object is returned even though the type allows
     * null.
     */
    override fun map(data: Operation.Data): OrderDetailsRemote? {
        val response = data as OrderDetailsQuery.Data
        // A null shipment entry still yields an OrderShipmentRemote with null tracks, and a null
        // track yields a TrackRemote with every field null; nothing is dropped here.
        val trackRemote = response.orderShipments?.items?.map { orderShipmentItems ->
            OrderShipmentRemote(
                tracks = orderShipmentItems?.tracks?.map { track ->
                    TrackRemote(
                        orderId = track?.orderId,
                        trackNumber = track?.trackNumber,
                        carrierCode = track?.carrierCode,
                        trackUrl = track?.trackUrl
                    )
                }
            )
        }

        // Null when the order or its billing address is absent; company becomes addressExtra and
        // region becomes regionId.
        val billingAddress = response.order?.billingAddress?.let { billing ->
            AddressRemote(
                firstName = billing.firstname,
                lastName = billing.lastname,
                addressExtra = billing.company,
                cityName = billing.city,
                countryCode = billing.countryId,
                regionId = billing.region,
                zipcode = billing.postcode,
                phone = billing.telephone,
                address = billing.street
            )
        }

        // Same field mapping as billing; this address becomes deliveryAddress in the result.
        val shippingAddress = response.order?.shippingAddress?.let { shipping ->
            AddressRemote(
                firstName = shipping.firstname,
                lastName = shipping.lastname,
                addressExtra = shipping.company,
                cityName = shipping.city,
                countryCode = shipping.countryId,
                regionId = shipping.region,
                zipcode = shipping.postcode,
                phone = shipping.telephone,
                address = shipping.street
            )
        }

        // Items whose itemId gives no Int from parseIntOrNull are dropped, because the parsed id
        // is needed both as orderItemId and to match return entries. The list is null if the order
        // or its items are missing.
        val orderBilling = response.order?.items?.mapNotNull { orderBilling ->
            val i = parseIntOrNull(orderBilling.itemId)
            if (i != null) {
                // Takes qty from the first possible-return entry with the same orderItemId, e.g.
                // item "12" with an entry of orderItemId 12 and qty 2.0 gives 2.0; no match or no
                // list falls back to 0.0.
                val returnableQty =
                    response.possibleReturnItems?.possibleRetourItems?.firstOrNull { it?.orderItemId == i }?.qty

                OrderBillingRemote(
                    orderItemId = i,
                    name = orderBilling.name,
                    articleNumber = orderBilling.sku,
                    rowTotalInclTax = orderBilling.rowTotalInclTax,
                    quantity = orderBilling.qty,
                    returnableQty = returnableQty ?: 0.0
                )
            } else {
                null
            }
        }

        // Unlike shipments, null slips and null returned products are skipped with mapNotNull; the
        // wrapper is null only when returnedOrderItems is absent.
        val returnedOrderRemote = response.returnedOrderItems?.let { returnedOrderItems ->
            ReturnedOrderRemote(
                returnSlipsRemote = returnedOrderItems.retours?.mapNotNull { retour ->
                    retour?.let {
                        ReturnSlipRemote(
                            orderId = retour.orderId,
                            date = retour.date,
                            returnedProductsRemote = retour.items?.mapNotNull { it ->
                                it?.let {
                                    ReturnedProductRemote(
                                        returnId = it.retourId,
                                        name = it.name
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }

        // Amounts, addresses, line items and returns stay nullable here, so their absence remains
        // visible to callers.
        return OrderDetailsRemote(
            id = response.order?.id ?: "",
            referenceNo = response.order?.referenceNo ?: "",
            orderDate = response.order?.createdAt ?: "",
            status = response.order?.status ?: "",
            deliveryAddress = shippingAddress,
            billingAddress = billingAddress,
            orderShipment = trackRemote ?: emptyList(),
            orderBillingRemote = orderBilling,
            baseSubTotalInclTax = response.order?.baseSubtotalInclTax,
            baseShippingInclTax = response.order?.baseShippingInclTax,
            discountAmount = response.order?.discountAmount,
            taxAmount = response.order?.taxAmount,
            grandTotal = response.order?.grandTotal,
            currency = response.order?.orderCurrencyCode ?: "",
            isReturnPossible = response.checkPossibleReturn?.success ?: false,
            paymentMethod = response.order?.paymentMethodName ?: "",
            hasInvoice = response.getOrderInvoice?.hasInvoice ?: false,
            returnedOrderRemote = returnedOrderRemote
        )
    }
}
