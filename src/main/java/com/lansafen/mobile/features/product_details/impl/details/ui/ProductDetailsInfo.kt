/*
 * Renders the product info section of a product details screen: a block with price, shipping-cost
 * link, price expiry, article number, availability dot and delivery text, followed by an HTML
 * description. ProductDetailsInfo takes one InfoSection and two click callbacks and passes them
 * down to Info, which lays out the labels. Clicks are not handled here but forwarded to the
 * caller: the shipment-costs span calls onShipmentCostsClick, and the delivery date widget calls
 * onDeliveryDateClick. The section's availability value picks both the colour of the status dot
 * and which delivery text appears next to it.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.clickableSpan
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextOverlinePlus
import com.lansafen.mobile.common.ui.theme.TextOverlinePlusSpanned
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.widgets.delivery_date.EstimatedDeliveryDate
import com.lansafen.mobile.common.ui.widgets.price_panel.PricePanelProductDetail
import com.lansafen.mobile.common.ui.widgets.web_view.HTMLView
import com.lansafen.mobile.common.utils.time.formatDate
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.features.product_details.impl.R
import com.lansafen.mobile.features.product_details.impl.details.models.ProductDetails
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

import java.util.Date

/**
 * The modifier applies only to the outer column; both children are given their own fillMaxWidth
 * modifiers, so a width passed in by the caller limits them only through that column.
 */
@Composable
internal fun ProductDetailsInfo(
    modifier: Modifier = Modifier,
    data: ProductDetailsContentItem.InfoSection,
    onDeliveryDateClick: () -> Unit,
    onShipmentCostsClick: () -> Unit
) {
    Column(modifier = modifier) {
        Info(
            modifier = Modifier
                .fillMaxWidth(),
            section = data,
            onDeliveryDateClick = onDeliveryDateClick,
            onShipmentCostsClick = onShipmentCostsClick
        )

        // Only the description gets a resource tag, built from the R.string.description id; the
        // info block above it gets none.
        Description(
            Modifier
                .fillMaxWidth()
                .resourceTag(R.string.description),
            description = data.descriptionHTMLBody
        )
    }
}

@Composable
private fun Info(
    modifier: Modifier,
    section: ProductDetailsContentItem.InfoSection,
    onDeliveryDateClick: () -> Unit,
    onShipmentCostsClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = ABDimens.spacingM, vertical = ABDimens.spacingS)
    ) {
        // Both inner columns sit in the same Box, one anchored top-start and one top-end, so the
        // Box does not split the width between them; each is placed against its own corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The bottom padding belongs to the price column only, so it adds height to the Box
            // only when this column is the taller of the two.
            Column(
                modifier = Modifier
                    .padding(bottom = ABDimens.spacingL)
                    .align(Alignment.TopStart)
            ) {
                // Currency code and locale both come from the store region composition local, so
                // the price formatting follows the region, not the device locale.
                PricePanelProductDetail(
                    exPrice = section.exPrice,
                    amount = section.currentPrice,
                    currencyCode = LocalStoreRegion.current.currency.currencyCode,
                    locale = LocalStoreRegion.current.locale
                )

                // The base price (price per unit); null and blank are both hidden. Anything else is
                // shown in parentheses.
                section.normPriceTag?.takeIf(String::isNotBlank)?.let { installments ->
                    TextOverlinePlus(text = "($installments)", color = ColorPalette.textPrimary)
                }
            }

            Column(modifier = Modifier.align(Alignment.TopEnd), horizontalAlignment = Alignment.End) {
                // Passes isShort = false, so the label shows the full prices-without-shipping text
                // as its span body and emits no extra text line.
                ShipmentCostsLabel(false, onShipmentCostsClick)
                // The expiry label appears only when the section carries a price expiry status;
                // null shows nothing.
                section.priceExpiryStatus?.let { priceExpiryStatus -> PriceExpiryLabel(priceExpiryStatus) }

                ArticleNumberLabel(section.articleNumber)
                // OUT-OF-BUILD section.ean?.let { ean ->
                // OUT-OF-BUILD     TextOverlinePlus(
                // OUT-OF-BUILD         text = "${stringResource(id = R.string.ean)}: $ean",
                // OUT-OF-BUILD         color = ColorPalette.textPrimary
                // OUT-OF-BUILD     )
                // OUT-OF-BUILD }
            }
        }

        // The dot is offset vertically by spacingXxs and separated from the delivery text by a
        // spacingXs spacer.
        Row {
            AvailabilityIndicator(
                modifier = Modifier
                    .padding(vertical = ABDimens.spacingXxs),
                availability = section.availability
            )

            Spacer(modifier = Modifier.width(ABDimens.spacingXs))

            DeliveryInfoLabel(section, onDeliveryDateClick)
        }
    }
}

@Composable
private fun Description(modifier: Modifier, description: String) {
    // The description string is passed to the HTML view as-is, styled by the named CSS file.
    HTMLView(
        modifier = modifier,
        htmlBody = description,
        cssFile = "product_details_description.css"
    )
}

@Composable
private fun PriceExpiryLabel(priceExpiryStatus: ProductDetails.PriceExpiryStatus) {
    Row {
        TextOverlinePlus(text = "${stringResource(id = R.string.valid_until)}: ", color = ColorPalette.textPrimary)

        // Only ExpiresSoonAt switches the date to the warning colour; ExpiresAt keeps the normal
        // text colour.
        val textColor = when (priceExpiryStatus) {
            is ProductDetails.PriceExpiryStatus.ExpiresAt -> ColorPalette.textPrimary
            is ProductDetails.PriceExpiryStatus.ExpiresSoonAt -> ColorPalette.statusWarning
        }

        // Both status types carry a timestamp, which Date reads as epoch milliseconds; it is then
        // formatted with the store region's locale.
        val expirationDate = Date(
            when (priceExpiryStatus) {
                is ProductDetails.PriceExpiryStatus.ExpiresAt -> priceExpiryStatus.timestamp
                is ProductDetails.PriceExpiryStatus.ExpiresSoonAt -> priceExpiryStatus.timestamp
            }
        ).formatDate(locale = LocalStoreRegion.current.locale)

        TextOverlinePlus(text = expirationDate, color = textColor)
    }
}

@Composable
private fun ShipmentCostsLabel(isShort: Boolean, onShipmentCostsClick: () -> Unit) {
    // In the short branch the if-block first emits an extra text line with the short
    // prices-without-shipping note as a side effect, then yields the short plus-shipment text as
    // the clickable body; the long branch yields one string and emits nothing.
    val clickboxText = if (isShort) {
        val priceWithoutPostage = stringResource(id = R.string.prices_without_shipping_costs_mark_short)

        TextOverlinePlus(text = priceWithoutPostage, color = ColorPalette.textPrimary)

        stringResource(id = R.string.plus_shipment_costs_mark_short)
    } else {
        stringResource(id = R.string.prices_without_shipping_costs_mark)
    }

    val context = LocalContext.current

    // remember takes no keys, so the annotated string is built on first composition and kept
    // across recompositions. The clickable part is read through context.getString because the
    // remember lambda is not a composable context, where stringResource cannot be called.
    val spannableString by remember {
        mutableStateOf(
            annotatedString(
                text = clickboxText,
                clickableSpan(context.getString(R.string.plus_shipment_costs_mark_clickable_part))
            )
        )
    }

    // A new listener object is created on each recomposition. Only onClickableSpan does anything,
    // and it ignores which span was clicked; plain clicks and web-page spans are no-ops.
    val clickListener = object : SpanClickListener {
        override fun onClick() = Unit
        override fun onWebPageSpan(webPageResource: LocalisedWebResource) = Unit

        override fun onClickableSpan(span: String) {
            onShipmentCostsClick()
        }
    }

    TextOverlinePlusSpanned(
        text = spannableString,
        color = ColorPalette.textPrimary,
        listener = clickListener
    )
}

@Composable
private fun DeliveryInfoLabel(section: ProductDetailsContentItem.InfoSection, onDeliveryDateClick: () -> Unit) {
    // IN_STOCK and PRESALE show a clickable estimated delivery date. OUT_OF_STOCK and
    // SOON_IN_STOCK show a fixed caption that has no click handler, so onDeliveryDateClick is
    // never called for them.
    when (section.availability) {
        ProductDetails.Availability.IN_STOCK ->
            EstimatedDeliveryDate(
                estimatedDeliveryDate = section.estimatedDeliveryDate,
                deliveryText = stringResource(id = R.string.delivery_time_discription),
                onClick = onDeliveryDateClick
            )
        ProductDetails.Availability.OUT_OF_STOCK ->
            TextCaption(
                text = stringResource(id = R.string.delivery_un_available),
                color = ColorPalette.textPrimary
            )
        ProductDetails.Availability.SOON_IN_STOCK ->
            TextCaption(
                text = stringResource(id = R.string.get_there_from_web),
                color = ColorPalette.textPrimary
            )
        // PRESALE shows the delivery date like IN_STOCK, but its text comes from the section data
        // (the presale delivery text) instead of the fixed string resource.
        ProductDetails.Availability.PRESALE ->
            EstimatedDeliveryDate(
                estimatedDeliveryDate = section.estimatedDeliveryDate,
                deliveryText = section.presaleDeliveryText,
                onClick = onDeliveryDateClick
            )
    }
}

@Composable
private fun ArticleNumberLabel(articleNumber: String) {
    // The article number is shown after a localised label and a colon, for example "<label>:
    // 12345".
    TextOverlinePlus(
        text = "${stringResource(id = R.string.article_number)}: $articleNumber",
        color = ColorPalette.textPrimary
    )
}

/**
 * Draws the availability as a filled circle: a Spacer of size spacingM with a circular background,
 * so it has no content of its own.
 */
@Composable
private fun AvailabilityIndicator(
    modifier: Modifier,
    availability: ProductDetails.Availability
) = Spacer(
    modifier = modifier
        .size(ABDimens.spacingM)
        .background(
            color = when (availability) {
                ProductDetails.Availability.IN_STOCK -> ColorPalette.statusPositive
                ProductDetails.Availability.OUT_OF_STOCK -> ColorPalette.statusNegative
                ProductDetails.Availability.SOON_IN_STOCK -> ColorPalette.statusNeutral
                // PRESALE uses the same positive colour as IN_STOCK.
                ProductDetails.Availability.PRESALE -> ColorPalette.statusPositive
            },
            shape = CircleShape
        )
)

/**
 * Previews only the HTML description with a one-paragraph body inside the app theme; the price and
 * delivery block is not part of this preview.
 */
@Preview
@Composable
private fun ProductDetailsDescriptionPreview() {
    LansafenTheme {
        Description(
            modifier = Modifier.fillMaxWidth(),
            description = "<p>Description</p>"
        )
    }
}
