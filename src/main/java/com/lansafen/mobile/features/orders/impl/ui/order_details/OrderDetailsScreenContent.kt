/*
 * Renders the order details screen as one scrolling lazy list built from an OrderDetails value, an
 * OrderReturnStatus and an invoice-loading flag. OrderDetailsScreenContent hooks the system back
 * button to onBackPressed and hands everything to orderDetailsScreenContentItems. That function
 * adds the list entries section by section and calls the smaller row composables below for each
 * entry. The row composables keep no remembered state of their own. They read the store region's
 * locale from LocalStoreRegion to format dates and money. User actions leave only through the
 * lambdas passed down: invoice download, the return click, and a tracking click built from the
 * context and a view intent.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.formatters.formatCurrency
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.theme.TextHeadline3
import com.lansafen.mobile.common.ui.theme.TextSubtitle1Bold
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.FilledTextIconButton
import com.lansafen.mobile.common.ui.widgets.dividers.HorizontalDivider
import com.lansafen.mobile.common.utils.time.formatDate
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.Address
import com.lansafen.mobile.features.orders.impl.model.OrderBilling
import com.lansafen.mobile.features.orders.impl.model.OrderDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import java.util.Date

/**
 * Entry composable for the screen. Only back handling and the outer LazyColumn live here, so the
 * same rows can also be added to another LazyListScope through orderDetailsScreenContentItems.
 */
@Suppress("MagicNumber")
@Composable
fun OrderDetailsScreenContent(
    modifier: Modifier = Modifier,
    orderDetails: OrderDetails,
    orderReturnStatus: OrderReturnStatus,
    onBackPressed: () -> Unit,
    onReturnItemClicked: (OrderReturnStatus) -> Unit,
    canReturn: Boolean,
    canCancel: Boolean,
    onInvoiceDownload: () -> Unit,
    isLoadingInvoice: Boolean = false,
) {
    // The Context is read here, during composition, because the LazyListScope builder is not
    // itself a composable. The items use it later to build the tracking click for each shipment
    // track.
    val context = LocalContext.current

    // While this composable is in composition, a system back press calls onBackPressed instead of
    // the default back behaviour.
    BackHandler(onBack = onBackPressed)

    LazyColumn(modifier = modifier.fillMaxSize()) {
        orderDetailsScreenContentItems(
            orderDetails = orderDetails,
            canReturn = canReturn,
            canCancel = canCancel,
            onInvoiceDownload = onInvoiceDownload,
            context = context,
            orderReturnStatus = orderReturnStatus,
            onReturnItemClicked = onReturnItemClicked,
            isLoadingInvoice = isLoadingInvoice
        )
    }
}

/**
 * The sections of the order details list, in order: header, shipment tracking, articles, addresses,
 * payment and invoice, totals, the return row, then the return slips.
 */
internal fun LazyListScope.orderDetailsScreenContentItems(
    orderDetails: OrderDetails,
    canReturn: Boolean,
    canCancel: Boolean,
    onInvoiceDownload: () -> Unit,
    context: Context,
    orderReturnStatus: OrderReturnStatus,
    onReturnItemClicked: (OrderReturnStatus) -> Unit,
    isLoadingInvoice: Boolean,
) {
    // orderDate may be null, in which case Header leaves out the date line.
    item {
        Header(title = orderDetails.referenceNo, date = orderDetails.orderDate, status = orderDetails.status)
    }
    // One block of track rows is added per shipment, in list order. A shipment whose tracks is
    // null adds nothing, because orEmpty gives an empty list. Example: two shipments with 2 and
    // null tracks yield 2 rows.
    orderDetails.orderShipment.forEach { shipment ->
        val tracks = shipment.tracks.orEmpty()
        // Rows are addressed by position within this shipment's track list, and no key is given.
        // contentType receives a TracksByIndex built from the same list.
        items(count = tracks.size, contentType = TracksByIndex(tracks)) { index ->
            val track = tracks[index]
            // Every track row uses the same track_order title, and a null track number shows as an
            // empty string. The click runs an OpenActivityLambda holding an ACTION_VIEW intent for
            // the track's tracking link, and that intent is created when the row composes.
            OrderShipmentItem(
                shipmentProvider = stringResource(R.string.track_order),
                shipmentNumber = track.trackNumber.orEmpty(),
                onclick = OpenActivityLambda(context, Intent(Intent.ACTION_VIEW, Uri.parse(track.trackingLink)))
            )
        }
    }
    // A divider separates the tracking rows from the article rows.
    item {
        HorizontalDivider(modifier = Modifier.padding(horizontal = ABDimens.d, vertical = ABDimens.e))
    }
    val billings = orderDetails.orderBillings
    // One row is added per billed article, in list order, and each is priced in the order's
    // currency code.
    items(count = billings.size, contentType = ItemsByIndex(billings)) { index ->
        OrderArticleBillingItem(item = billings[index], currencyCode = orderDetails.currency)
    }
    item {
        // The billing address and the delivery address both go in. The delivery address is passed
        // under the billingSameAsShipping parameter, and AddressCard uses that parameter for the
        // shipping column.
        AddressCard(
            modifier = Modifier.padding(ABDimens.d),
            address = orderDetails.billingAddress,
            billingSameAsShipping = orderDetails.deliveryAddress
        )
    }
    item {
        // hasInvoice becomes isHighlighted, which alone decides whether the row is clickable and
        // whether the trailing slot appears. isLoadingInvoice arrives as isEnabled and switches
        // that slot from an arrow to a spinner. Clickability does not depend on the loading flag.
        OrderPaymentItem(
            modifier = Modifier.padding(horizontal = ABDimens.d),
            title = orderDetails.paymentMethod,
            isHighlighted = orderDetails.hasInvoice,
            isEnabled = isLoadingInvoice,
            onClick = onInvoiceDownload
        )
    }
    // The cost breakdown and the grand total share one item, so they scroll as a unit. The grand
    // total shows finalGrandTotal as given and is not summed from the rows above.
    item {
        OrderTotalBillingItem(details = orderDetails)
        OrderFieldPriceItem(
            label = stringResource(R.string.orders_grand_total),
            price = orderDetails.finalGrandTotal,
            currency = orderDetails.currency
        )
    }
    item {
        HorizontalDivider(modifier = Modifier.padding(horizontal = ABDimens.d, vertical = ABDimens.e))
        // OrderReturnItem enables its click only for RETURN_POSSIBLE. So whenever this lambda
        // runs, the status it hands to onReturnItemClicked is that value.
        OrderReturnItem(status = orderReturnStatus, onClick = { onReturnItemClicked(orderReturnStatus) })
    }
    // If there is no returned order, or it has no slips, the list is empty and no slip rows are
    // added.
    val returnSlips = orderDetails.returnedOrder?.returnSlips.orEmpty()
    items(count = returnSlips.size, contentType = ItemsByIndex(returnSlips)) { index ->
        val slip = returnSlips[index]
        // A slip without a date shows an empty date string, and null product names become empty
        // strings. returnId comes from the first returned product only. It is null when the
        // product list is null or empty.
        OrderReturnSlipsView(
            modifier = Modifier.padding(ABDimens.d),
            returnedDate = slip.date?.formatDate(LocalStoreRegion.current.locale).orEmpty(),
            productNames = slip.returnedProducts?.map { it.name.orEmpty() }.orEmpty(),
            orderId = slip.orderId,
            returnId = slip.returnedProducts?.firstOrNull()?.returnId
        )
    }
}

/**
 * Lists subtotal, shipping cost, an optional discount and tax, then a divider. The grand total row
 * is not part of this column; the caller adds it right after.
 */
@Composable
internal fun OrderTotalBillingItem(details: OrderDetails) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OrderFieldPriceItem(
            label = stringResource(R.string.order_article_total_price),
            price = details.finalSubTotal,
            currency = details.currency
        )
        OrderFieldPriceItem(
            label = stringResource(R.string.order_shipment_cost),
            price = details.finalShippingAmount,
            currency = details.currency
        )
        // The discount row appears only for a negative amount. Example: -5.0 shows a row in
        // ColorPalette.b, while 0.0 or any positive value shows nothing.
        if (details.finalDiscountAmount < 0) {
            OrderFieldPriceItem(
                label = stringResource(R.string.order_article_old_price),
                price = details.finalDiscountAmount,
                currency = details.currency,
                color = ColorPalette.b
            )
        }
        OrderFieldPriceItem(
            label = stringResource(R.string.order_tax_price),
            price = details.finalTaxAmount,
            currency = details.currency
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = ABDimens.d, vertical = ABDimens.e))
    }
}

/**
 * A full-width row with the label at the start and the formatted price pushed to the end by
 * SpaceBetween. Both texts share one color and weight. The price is formatted with the store
 * region's locale and the given currency code, so the same number can look different per region.
 */
@Composable
internal fun OrderFieldPriceItem(
    label: String,
    price: Double,
    currency: String,
    color: Color = ColorPalette.n,
    fontWeight: FontWeight = FontWeight.Bold
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = ABDimens.d),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TextCaption(
            text = label,
            color = color,
            fontWeight = fontWeight
        )
        // Formatting happens on every recomposition; it is not cached.
        TextCaption(
            text = price.formatCurrency(
                locale = LocalStoreRegion.current.locale,
                currencyCode = currency
            ),
            color = color,
            fontWeight = fontWeight
        )
    }
}

/**
 * Stacks a bold title above arbitrary content, aligned top-start. It forms each column of the
 * payment row.
 */
@Suppress("MagicNumber")
@Composable
internal fun OrderBillingUI(
    modifier: Modifier,
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextSubtitle1Bold(
            modifier = Modifier.wrapContentWidth(),
            text = title
        )
        content()
    }
}

/**
 * Shows payment method and invoice as two columns of weight 0.4 each, plus a trailing slot of
 * weight 0.2 that exists only when isHighlighted. Without that slot, the two columns share the
 * whole width equally, because Row divides space by the weights of the children actually present.
 */
@Composable
internal fun OrderPaymentItem(
    modifier: Modifier,
    title: String,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // clip comes before clickable and background, so the ripple and the rectangle background are
    // both cut to the rounded corners. The padding comes last, so it lies inside the clickable
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(ABDimens.a))
            .clickable(enabled = isHighlighted) {
                // This runs only when isHighlighted is true, since the clickable above is disabled
                // otherwise.
                onClick()
            }
            .background(ColorPalette.i, RectangleShape)
            .padding(horizontal = ABDimens.e, vertical = ABDimens.e),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OrderBillingUI(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(weight = 0.4f, fill = true),
            title = stringResource(R.string.order_payment_method),
            content = { OrderPaymentItemText(text = title) }
        )
        OrderBillingUI(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(weight = 0.4f, fill = true),
            title = stringResource(R.string.order_invoice),
            content = { OrderPaymentItemDetail(showDetail = isHighlighted) }
        )
        // The trailing slot is tied to isHighlighted, the same condition that enables the click.
        // So an arrow or spinner only ever appears on a tappable row.
        if (isHighlighted) {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = ABDimens.b, end = ABDimens.e)
                    .weight(weight = 0.2f, fill = true),
                contentAlignment = Alignment.TopStart
            ) {
                // Here isEnabled carries the invoice-loading flag: true shows a small spinner, and
                // false shows the forward arrow.
                if (isEnabled) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(ABDimens.g),
                        color = ColorPalette.m,
                        strokeWidth = 1.5.dp
                    )
                } else {
                    ResourceIcon(
                        id = R.drawable.ic_arrow_forward,
                        modifier = Modifier.wrapContentWidth(),
                        tint = ColorPalette.n
                    )
                }
            }
        }
    }
}

/**
 * Two columns of equal 0.5 weight inside a rounded card. The left column shows the shipping
 * address, taken from billingSameAsShipping. The right column shows billing through
 * BillingAddressContent, which receives both addresses. Either address may be null, and this
 * composable does not check that.
 */
@Composable
internal fun AddressCard(
    modifier: Modifier,
    address: Address?,
    billingSameAsShipping: Address?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(ABDimens.a))
            .background(ColorPalette.i, RectangleShape)
            .padding(horizontal = ABDimens.e, vertical = ABDimens.e),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        AddressUI(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(weight = 0.5f, fill = true),
            addressType = stringResource(R.string.order_address_shipping),
            content = { AddressContent(billingSameAsShipping) }
        )
        AddressUI(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(weight = 0.5f, fill = true),
            addressType = stringResource(R.string.order_address_billing),
            content = { BillingAddressContent(address, billingSameAsShipping) }
        )
    }
}

/**
 * The first line holds the formatted title at the start and the status label at the end. The
 * formatted order date follows underneath only when date is not null.
 */
@Suppress("MagicNumber")
@Composable
internal fun Header(
    title: String,
    date: Date?,
    status: OrderStatus
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = ABDimens.d, top = ABDimens.f, end = ABDimens.d),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The reference number is inserted into the order_details_title format string rather
            // than shown on its own.
            TextHeadline1(text = stringResource(R.string.order_details_title, title))
            TextBody(
                modifier = Modifier.wrapContentWidth(),
                text = orderStatusText(status)
            )
        }
        if (date != null) {
            TextBody(
                modifier = Modifier.wrapContentWidth(),
                text = date.formatDate(LocalStoreRegion.current.locale)
            )
        }
    }
}

/**
 * A truck icon with the provider title and the shipment number, followed by a full-width
 * call-to-action button that runs onclick. The button carries a resource tag so it can be found by
 * that string resource.
 */
@Composable
internal fun OrderShipmentItem(
    shipmentProvider: String,
    shipmentNumber: String,
    onclick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = ABDimens.d,
            top = ABDimens.c,
            end = ABDimens.d,
            bottom = ABDimens.g
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ABDimens.e),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceImage(
                id = R.drawable.ic_truck,
                modifier = Modifier.size(ABDimens.n, ABDimens.n)
            )
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(start = ABDimens.b, end = ABDimens.b),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextHeadline3(
                    modifier = Modifier.wrapContentWidth(),
                    text = shipmentProvider
                )
                TextCaption(text = shipmentNumber)
            }
        }

        // The button is always enabled here; it has no condition on the shipment number or the
        // link.
        FilledTextIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = ABDimens.e)
                .resourceTag(R.string.order_shipment_tracking_button_tag),
            onClick = onclick,
            textRes = R.string.order_shipment_tracking_button,
            leadingIcon = R.drawable.ic_external_link,
            enabledContentColor = ColorPalette.e,
            state = ButtonState.Cta
        )
    }
}

/**
 * Only RETURN_POSSIBLE makes the row clickable and shows the trailing chevron. Every other status
 * draws the same layout at alpha 0.4 and ignores taps.
 */
@Composable
internal fun OrderReturnItem(
    status: OrderReturnStatus,
    onClick: () -> Unit
) {
    val isPossible = status == OrderReturnStatus.RETURN_POSSIBLE
    // Dimmed when a return is not possible
    val alpha = if (isPossible) 1f else 0.4f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isPossible, onClick = onClick)
            .padding(horizontal = ABDimens.d, vertical = ABDimens.e),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ResourceImage(
            id = R.drawable.ic_return_box,
            modifier = Modifier.size(ABDimens.n, ABDimens.n),
            alpha = alpha
        )
        Column(
            modifier = Modifier
                .weight(weight = 1f, fill = true)
                .padding(horizontal = ABDimens.b),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextBody(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(R.string.order_return_item),
                color = ColorPalette.n.copy(alpha = alpha)
            )
            // This when is an expression with no else branch, so adding a value to
            // OrderReturnStatus will not compile until it is handled here. Initiated and completed
            // share one hint. Expired, inactive and article-state statuses yield null, which drops
            // the hint line.
            val secondaryText: String? = when (status) {
                OrderReturnStatus.RETURN_POSSIBLE -> stringResource(R.string.order_return_item_hint_return_possible)
                OrderReturnStatus.RETURN_ALREADY_INITIATED,
                OrderReturnStatus.RETURN_COMPLETED -> stringResource(R.string.order_return_item_hint_return_initiated)
                OrderReturnStatus.RETURN_EXPIRED,
                OrderReturnStatus.RETURN_INACTIVE,
                OrderReturnStatus.RETURN_NOT_POSSIBLE_ARTICLE_STATE -> null
            }
            // A null hint leaves only the main label in the column, so the row gets shorter.
            secondaryText?.let {
                TextCaption(
                    text = it,
                    color = ColorPalette.n.copy(alpha = alpha)
                )
            }
        }
        // The chevron's presence follows the same isPossible check as the click, so it marks
        // exactly the tappable state.
        if (isPossible) {
            ResourceImage(
                id = R.drawable.ic_chevron_right,
                contentDescription = "secondaryIcon",
                modifier = Modifier.wrapContentWidth().padding(end = ABDimens.e)
            )
        }
    }
}

/**
 * Maps each OrderStatus to its localized label and must be called from composition, since
 * stringResource reads the current resources. The when has no else branch, so a new status must be
 * added here. UNKNOWN returns a fixed literal instead of a resource, so it is the same in every
 * language.
 */
@Composable
internal fun orderStatusText(orderStatus: OrderStatus): String {
    return when (orderStatus) {
        OrderStatus.PAYMENT_PENDING -> stringResource(R.string.order_payment_pending)
        OrderStatus.WAITING_FOR_SELLER -> stringResource(R.string.order_waiting_for_seller)
        OrderStatus.TRANSACTION_NO_POSSIBLE -> stringResource(R.string.order_transaction_failed)
        OrderStatus.COMPLETE -> stringResource(R.string.order_completed)
        OrderStatus.PROCESSING -> stringResource(R.string.order_processing)
        OrderStatus.PAYMENT_FAILED -> stringResource(R.string.orders_status_payment_failed)
        OrderStatus.EXPIRED -> stringResource(R.string.orders_status_expired)
        OrderStatus.RETURN_REQUESTED -> stringResource(R.string.orders_status_return_requested)
        OrderStatus.ON_HOLD -> stringResource(R.string.orders_status_on_hold)
        OrderStatus.ORDER_TAKEN -> stringResource(R.string.orders_status_order_taken)
        OrderStatus.ON_DELIVERY -> stringResource(R.string.orders_status_on_delivery)
        OrderStatus.CANCELED -> stringResource(R.string.order_canceled)
        OrderStatus.DECLINE -> stringResource(R.string.order_declined)
        OrderStatus.REFUNDED -> stringResource(R.string.order_refunded)
        OrderStatus.UNKNOWN -> "N/A"
    }
}

/**
 * One article block: name, article number, unit price and quantity as padded text lines, then the
 * line total as a price row.
 */
@Composable
internal fun OrderArticleBillingItem(item: OrderBilling, currencyCode: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = ABDimens.e),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextCaptionSemiBold(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ABDimens.d, end = ABDimens.d),
            text = item.name
        )
        TextCaption(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ABDimens.d, end = ABDimens.d),
            text = stringResource(R.string.order_article_number, item.articleNumber)
        )
        // The unit price is formatted with the store locale and currency first, then inserted into
        // the order_article_unit_price format string.
        TextCaption(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ABDimens.d, end = ABDimens.d),
            text = stringResource(
                R.string.order_article_unit_price,
                item.perArticlePrice.formatCurrency(
                    locale = LocalStoreRegion.current.locale,
                    currencyCode = currencyCode
                )
            )
        )
        TextCaption(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = ABDimens.d, end = ABDimens.d),
            text = stringResource(
                R.string.order_article_quantity,
                item.quantity.toInt()
            )
        )
        // The line total shows totalArticlePrice as stored; it is not computed here from unit
        // price and quantity.
        OrderFieldPriceItem(
            label = stringResource(R.string.order_article_total_price),
            price = item.totalArticlePrice,
            currency = currencyCode
        )
    }
}
