/*
 * Renders a scrollable list of orders, with optional paging. Each order becomes one clickable row
 * showing its number, amount, date and status, followed by a divider; tapping a row reports that
 * order's id to the caller. When `onLoadMore` is non-null, a load-more button is appended to the
 * list and the same callback also fires automatically as scrolling nears the end, so both paths
 * lead to one loader. The caller passes `buttonEnabled` as false to put the button into its
 * loading state.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.onEndReached
import com.lansafen.mobile.common.ui.formatters.formatCurrency
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.common.ui.widgets.submit_button.LoadMoreButton
import com.lansafen.mobile.common.utils.time.formatDate
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.Order
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import com.lansafen.mobile.features.orders.impl.ui.order_details.orderStatusText

@Composable
fun OrderListOverview(
    modifier: Modifier,
    orderList: List<Order>,
    buttonEnabled: Boolean,
    onLoadMore: (() -> Unit)?,
    onOrderItemClicked: (String) -> Unit
) {
    // One remembered state is shared by the `LazyColumn` and the end-of-list observer below, so
    // both read the same scroll position across recompositions.
    val scrollState = rememberLazyListState()
    LazyColumn(modifier = modifier, state = scrollState, horizontalAlignment = Alignment.CenterHorizontally) {
        // The top gap is a list item rather than outer padding, so it scrolls away together with
        // the rows.
        item {
            Spacer(modifier = Modifier.height(ABDimens.d2))
        }
        // No key is given, so rows are identified by their position in `orderList`.
        items(orderList) { order ->
            OrderItem(order, onOrderItemClicked)
        }

        // A null `onLoadMore` drops the button entirely and also skips the automatic trigger
        // below.
        onLoadMore?.let {
            item {
                // `loading` is the inverse of `buttonEnabled`: passing false shows the button as
                // busy.
                LoadMoreButton(
                    modifier = Modifier
                        .padding(horizontal = ABDimens.d2, vertical = ABDimens.d5)
                        .fillMaxWidth(),
                    onClick = onLoadMore,
                    loading = !buttonEnabled
                )
            }
        }
    }

    // Loads the next page once the end of the list comes into view
    onLoadMore?.let {
        scrollState.onEndReached(4, onEndReached = { onLoadMore() })
    }
}

/**
 * Emits the row and a divider as two sibling nodes, so each lazy item holds both.
 */
@Composable
private fun OrderItem(order: Order, onItemClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(enabled = true) {
                // The callback receives `orderId`, not the `orderNumber` that is shown on screen.
                onItemClick(order.orderId)
            }
            .padding(start = ABDimens.d3, top = ABDimens.d4, end = ABDimens.d4, bottom = ABDimens.d4),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Limiting the width to 90% of the column keeps the amount from running into the
            // trailing arrow icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TextSubtitle1Bold(
                    modifier = Modifier.wrapContentSize(),
                    text = stringResource(id = R.string.orders_list_item_order_number, order.orderNumber)
                )

                // Formatting uses the store region's locale together with the currency code stored
                // on the order itself.
                TextSubtitle1Bold(
                    modifier = Modifier.wrapContentSize(),
                    text = order.amount.formatCurrency(
                        locale = LocalStoreRegion.current.locale,
                        currencyCode = order.currency
                    )
                )
            }

            // A missing date stays null, so the text below falls back to showing the status alone.
            val orderDate = order.orderDate?.let {
                it.formatDate(LocalStoreRegion.current.locale)
            }
            // The listed statuses map to this list's own strings; UNKNOWN shows the literal "N/A",
            // and any other status is resolved by the `orderStatusText` helper from the order
            // details screen.
            val orderStatus = when (order.orderStatus) {
                OrderStatus.PAYMENT_FAILED -> stringResource(R.string.orders_status_payment_failed)
                OrderStatus.CANCELED -> stringResource(R.string.orders_status_canceled)
                OrderStatus.EXPIRED -> stringResource(R.string.orders_status_expired)
                OrderStatus.RETURN_REQUESTED -> stringResource(R.string.orders_status_return_requested)
                OrderStatus.ON_HOLD -> stringResource(R.string.orders_status_on_hold)
                OrderStatus.ORDER_TAKEN -> stringResource(R.string.orders_status_order_taken)
                OrderStatus.ON_DELIVERY -> stringResource(R.string.orders_status_on_delivery)
                OrderStatus.UNKNOWN -> "N/A"
                else -> orderStatusText(order.orderStatus)
            }

            // For example, a date formatted as "12.03" with status "On delivery" displays as
            // "12.03 / On delivery".
            TextBody(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = ABDimens.d1),
                text = if (orderDate != null) "$orderDate / $orderStatus" else orderStatus
            )
        }

        ResourceIcon(
            modifier = Modifier
                .wrapContentSize(Alignment.Center),
            id = R.drawable.action_1_baseline_arrow_forward_ios_24
        )
    }

    // The divider is inset horizontally, so it does not span the full width of the row.
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = ABDimens.d2)
    )
}

@Preview
@Composable
fun OrderListOverviewPreview() {
    LansafenTheme {
    }
}
