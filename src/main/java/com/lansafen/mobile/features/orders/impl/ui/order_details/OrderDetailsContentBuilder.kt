/*
 * Fills a lazy list with an order's detail screen in a fixed order: summary, info and actions,
 * then one row per shipment track, the billing rows, address, totals and the return action, and
 * last any return slips. Each repeated section pairs an index-based content-type function with an
 * item-content class built over the same list. Compose calls both with the same index, so they
 * read the same entry.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.lansafen.mobile.features.orders.impl.model.OrderDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus

internal class OrderDetailsContentBuilder(
    private val details: OrderDetails,
    private val canReturn: Boolean,
    private val canCancel: Boolean,
    private val onAction: () -> Unit,
    private val count: Int,
    private val context: Context,
    private val returnStatus: OrderReturnStatus,
    private val onSelect: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            OrderSummaryItem(details = details)
        }
        scope.item {
            OrderInfoItem(details = details)
        }
        scope.item {
            // The count value is passed here, and to the return action, as storeId.
            OrderActionsItem(
                details = details,
                canReturn = canReturn,
                canCancel = canCancel,
                onAction = onAction,
                storeId = count,
            )
        }
        val orderShipments = details.orderShipment
        // A shipment whose tracks are null adds nothing. Every other shipment adds each of its
        // tracks as a separate row, in shipment order.
        for (shipment in orderShipments) {
            val tracks = shipment.tracks
            if (tracks != null) {
                scope.items(
                    count = tracks.size,
                    contentType = TracksByIndex(tracks),
                    itemContent = TrackItemContent(context, tracks),
                )
            }
        }
        scope.item {
            OrderDetailsSectionDivider()
        }
        val billings = details.orderBillings
        // Billings are always emitted. An empty list adds no rows, but the dividers before and
        // after it still appear.
        scope.items(
            count = billings.size,
            contentType = ItemsByIndex(billings),
            itemContent = OrderBillingsItemContent(billings, details),
        )
        scope.item {
            OrderDetailsSectionDivider()
        }
        scope.item {
            OrderAddressItem(details = details)
        }
        scope.item {
            OrderTotalsItem(details = details)
        }
        scope.item {
            OrderDetailsSectionDivider()
        }
        scope.item {
            OrderReturnActionItem(
                orderReturnStatus = returnStatus,
                storeId = count,
                onSelect = onSelect,
                details = details,
            )
        }
        val returnSlips = details.returnedOrder?.returnSlips
        // The returned order and its slips may be null. Only a non-empty slip list adds the extra
        // divider and the slip rows, so no trailing divider appears when there are no slips.
        if (!returnSlips.isNullOrEmpty()) {
            scope.item {
                OrderDetailsSectionDivider()
            }
            scope.items(
                count = returnSlips.size,
                contentType = ItemsByIndex(returnSlips),
                itemContent = ReturnSlipItemContent(returnSlips),
            )
        }
    }
}
