/*
 * Turns remote order data into domain results for the orders feature. Each method calls one method
 * on the remote data source and translates its NetworkResult into a DomainResult: Success keeps or
 * maps the data, while Error and Cancelled pass their exception through unchanged. Order details
 * also read the store configuration, which the address mapping needs to resolve country codes.
 * They flatten nested shipments, billing lines and return slips into domain models, substituting
 * defaults for missing totals and lists.
 */
package com.lansafen.mobile.features.orders.impl.repository

import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.common.utils.strings.parseDate
import com.lansafen.mobile.features.orders.impl.model.OrderBilling
import com.lansafen.mobile.features.orders.impl.model.OrderDetails
import com.lansafen.mobile.features.orders.impl.model.OrderShipment
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import com.lansafen.mobile.features.orders.impl.model.ReturnSlip
import com.lansafen.mobile.features.orders.impl.model.ReturnedOrder
import com.lansafen.mobile.features.orders.impl.model.ReturnedProduct
import com.lansafen.mobile.features.orders.impl.model.Track
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.order_details.OrderDetailsRemoteDataSource

/**
 * Holds no mutable state; both collaborators are injected, so each call depends only on what they
 * return.
 */
class OrderDetailsRepositoryImpl(
    private val remoteDataSource: OrderDetailsRemoteDataSource,
    private val storeConfigurationProvider: StoreConfigurationProvider
) : OrderDetailsRepository {

    override suspend fun getOrderDetails(orderId: String): DomainResult<OrderDetails> {
        // Read before the network call and shared by both addresses; it is fetched even when the
        // request then fails or is cancelled.
        val storeConfiguration = storeConfigurationProvider.getConfiguration()

        // With no else branch, the when relies on these three cases covering every NetworkResult;
        // Error and Cancelled forward their exception untouched, so callers can tell failure from
        // cancellation.
        return when (val result = remoteDataSource.fetchOrderDetails(orderId)) {
            is NetworkResult.Success -> {
                // A Success with null data is reported as an Error wrapping an Unexpected
                // NullPointerException, so a DomainResult.Success from this method always carries
                // details.
                val remote = result.data ?: return DomainResult.Error(
                    DataSourceException.Unexpected(NullPointerException("Order details are null."))
                )

                // Missing values get different defaults: null billing lines become an empty list
                // and null money totals become 0.0, while null tracks, return slips and returned
                // products stay null, and a null track URL becomes an empty link. Each billing
                // line's total is rowTotalInclTax times quantity, for example 12.5 and 2 give
                // 25.0, or 0.0 when rowTotalInclTax is null; perArticlePrice receives
                // rowTotalInclTax as is. Both addresses go through toAddress with the same store
                // configuration.
                DomainResult.Success(
                    OrderDetails(
                        id = remote.id,
                        referenceNo = remote.referenceNo,
                        orderDate = remote.orderDate.parseDate(),
                        status = OrderStatus.fromValue(remote.status),
                        deliveryAddress = remote.deliveryAddress?.toAddress(
                            storeConfiguration = storeConfiguration
                        ),
                        billingAddress = remote.billingAddress?.toAddress(
                            storeConfiguration = storeConfiguration
                        ),
                        orderShipment = remote.orderShipment.map { shipment ->
                            OrderShipment(
                                tracks = shipment.tracks?.map { track ->
                                    Track(
                                        orderId = track.orderId,
                                        trackingLink = track.trackUrl.orEmpty(),
                                        trackNumber = track.trackNumber
                                    )
                                }
                            )
                        },
                        orderBillings = remote.orderBillingRemote?.map { billing ->
                            OrderBilling(
                                orderItemId = billing.orderItemId,
                                name = billing.name,
                                articleNumber = billing.articleNumber,
                                perArticlePrice = billing.rowTotalInclTax,
                                quantity = billing.quantity,
                                totalArticlePrice = billing.rowTotalInclTax?.let { it * billing.quantity } ?: 0.0,
                                returnableQty = billing.returnableQty
                            )
                        } ?: emptyList(),
                        finalSubTotal = remote.baseSubTotalInclTax ?: 0.0,
                        finalShippingAmount = remote.baseShippingInclTax ?: 0.0,
                        finalDiscountAmount = remote.discountAmount ?: 0.0,
                        finalTaxAmount = remote.taxAmount ?: 0.0,
                        finalGrandTotal = remote.grandTotal ?: 0.0,
                        currency = remote.currency,
                        isReturnPossible = remote.isReturnPossible,
                        paymentMethod = remote.paymentMethod,
                        hasInvoice = remote.hasInvoice,
                        returnedOrder = remote.returnedOrderRemote?.let { returned ->
                            ReturnedOrder(
                                returnSlips = returned.returnSlipsRemote?.map { slip ->
                                    ReturnSlip(
                                        orderId = slip.orderId,
                                        date = slip.date?.parseDate(),
                                        returnedProducts = slip.returnedProductsRemote?.map { product ->
                                            ReturnedProduct(
                                                returnId = product.returnId,
                                                name = product.name
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                )
            }

            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
        }
    }

    /**
     * The remote source yields the label (a base64 PDF), so success data passes through without
     * mapping.
     */
    override suspend fun getReturnSlip(orderId: Int, returnId: Int): DomainResult<String?> {
        // The data source names this parameter retourId; named arguments keep returnId and orderId
        // from being swapped.
        return when (val result = remoteDataSource.fetchReturnedOrderSlip(retourId = returnId, orderId = orderId)) {
            is NetworkResult.Success -> DomainResult.Success(data = result.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(exception = result.exception)
            is NetworkResult.Error -> DomainResult.Error(exception = result.exception)
        }
    }

    /**
     * Unlike getReturnSlip, this takes the order id as a String, and a Success may carry null when
     * the remote source returns no invoice data.
     */
    override suspend fun getOrderInvoice(orderId: String): DomainResult<String?> {
        return when (val result = remoteDataSource.fetchOrderInvoice(orderId = orderId)) {
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
