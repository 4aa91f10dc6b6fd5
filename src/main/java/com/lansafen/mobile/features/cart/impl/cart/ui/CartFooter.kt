/*
 * Renders the bottom of the cart screen as one column: an optional order-total line, the coupon
 * entry, the price summary, an optional Payback section, an estimated-delivery row and the
 * checkout button, in that order. CartFooter keeps no state of its own. Every value it shows comes
 * in as a parameter, and every user action leaves through a callback, so the caller owns the cart
 * state and must recompose with new values for anything to change. The store region read from the
 * composition supplies the locale and currency symbol used to format the total.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.styledSpan
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.formatters.formatNumber
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaptionSemiBold
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.delivery_date.EstimatedDeliveryDate
import com.lansafen.mobile.core.composition_locals.LocalStoreRegion
import com.lansafen.mobile.core.composition_locals.StoreRegion
import com.lansafen.mobile.features.cart.impl.R
import com.lansafen.mobile.features.cart.impl.cart.model.CartSummaryItem
import com.lansafen.mobile.features.cart.impl.cart.model.CouponItem
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem

/**
 * Stateless footer composable. Flags and nullable values decide which sections appear, and every
 * callback is handed unchanged to the child widget that raises it.
 */
@Composable
fun CartFooter(
    cartSummary: List<CartSummaryItem>,
    cartCouponCode: CouponItem,
    orderTotal: Double?,
    estimatedDeliveryDate: String,
    onShippingInfoClicked: () -> Unit,
    onDeliveryDateClick: () -> Unit,
    onCheckoutClicked: () -> Unit,
    onCouponSubmit: (String) -> Unit,
    onCouponDelete: (CouponItem.CartCouponCode) -> Unit,
    onPaybackNumberSubmit: (String) -> Unit,
    onPaybackNumberRemove: () -> Unit,
    onPaybackCouponSubmit: (String) -> Unit,
    onPaybackCouponRemove: (String) -> Unit,
    paybackItem: PaybackItem,
    onPaybackHowToClicked: () -> Unit,
    showPaybackSection: Boolean,
    isPresale: Boolean,
    presaleDeliveryText: String,
    onOpenPaybackWebClicked: () -> Unit,
) {
    // Read once per composition. The total line below uses both the region's locale, for number
    // formatting, and its currency symbol.
    val region = LocalStoreRegion.current
    Column(
        modifier = Modifier.background(color = ColorPalette.background, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The total line appears only for a non-null, strictly positive amount. Null, 0.0 and
        // negative totals skip the whole caption rather than showing a zero price.
        if (orderTotal != null && orderTotal > 0.0) {
            // The locale-formatted number, a space, then the region's currency symbol. For the
            // preview's 12.01, that is the formatted 12.01 followed by the default region's
            // symbol.
            val formattedPrice =
                "${orderTotal.formatNumber(region.locale, 2, 0.0)} ${region.currency.symbol}"

            // The string resource takes the formatted price as its argument, so the price text
            // sits somewhere inside msg.
            val msg =
                stringResource(R.string.label_cart_order_summary, formattedPrice)

            // styledSpan colours the formattedPrice substring inside msg. This relies on the price
            // appearing in the message exactly as it was formatted above.
            TextCaptionSemiBold(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = ABDimens.horizontalPadding)
                    .padding(top = ABDimens.topPadding),
                text = annotatedString(
                    msg,
                    styledSpan(formattedPrice, color = ColorPalette.highlight),
                ),
            )
        }

        // Always rendered, even with no active coupons, so a code can still be entered. The coupon
        // model's error field is passed in as the submit button's state.
        CartCouponCode(
            modifier = Modifier.fillMaxWidth().padding(top = ABDimens.topPadding, bottom = ABDimens.sectionSpacing),
            activeCoupons = cartCouponCode.items,
            submitCouponCodeButtonState = cartCouponCode.error,
            onCouponSubmit = onCouponSubmit,
            onCouponDelete = onCouponDelete,
        )

        // An empty summary list hides the whole block instead of drawing an empty table.
        if (cartSummary.isNotEmpty()) {
            CartSummary(
                modifier = Modifier.fillMaxWidth().padding(horizontal = ABDimens.horizontalPadding),
                cartSummary = cartSummary,
                onShippingInfoClicked = onShippingInfoClicked,
            )
        }

        // Shown only when the caller sets the flag. The content of paybackItem does not decide
        // visibility.
        if (showPaybackSection) {
            // isEnabled is fixed at false here, and the item's loading flag is passed in as
            // isActive. The submit, remove, how-to and web callbacks all go straight through to
            // the caller.
            CartPaybackView(
                modifier = Modifier.padding(top = ABDimens.largeSpacing),
                pointsBalance = paybackItem.points,
                isEnabled = false,
                paybackCode = paybackItem.number,
                coupons = paybackItem.coupons,
                isActive = paybackItem.isLoading,
                submitCouponCodeButtonState = paybackItem.state,
                onPaybackNumberSubmit = onPaybackNumberSubmit,
                onPaybackNumberRemove = onPaybackNumberRemove,
                onPaybackCouponSubmit = onPaybackCouponSubmit,
                onPaybackCouponRemove = onPaybackCouponRemove,
                openPaybackHowToSheet = onPaybackHowToClicked,
                onOpenPaybackWebClick = onOpenPaybackWebClicked,
            )
        }

        // Delivery row: a coloured dot followed by the delivery text, both aligned to the row's
        // bottom edge.
        Row(
            modifier = Modifier
                .padding(horizontal = ABDimens.horizontalPadding)
                .padding(top = ABDimens.sectionSpacing, bottom = ABDimens.verticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // A Spacer sized by the horizontal padding dimension and filled with a circle serves
            // as the indicator dot. It draws nothing else and takes no input.
            Spacer(
                modifier = Modifier
                    .size(ABDimens.horizontalPadding)
                    .background(
                        color = ColorPalette.indicator,
                        shape = CircleShape,
                    ),
            )

            // Presale orders show the caller-supplied presaleDeliveryText. All other orders use
            // the standard resource label. The date string itself is passed through unchanged.
            EstimatedDeliveryDate(
                modifier = Modifier.padding(horizontal = ABDimens.horizontalPadding),
                estimatedDeliveryDate = estimatedDeliveryDate,
                deliveryText = if (isPresale) presaleDeliveryText else stringResource(R.string.label_cart_estimated_delivery_date),
                onClick = onDeliveryDateClick,
            )
        }

        // The checkout button is always present, whatever the cart state. The Box centres it and
        // adds vertical padding around it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = ABDimens.verticalPadding),
            contentAlignment = Alignment.Center,
        ) {
            // The resource tag attaches the test-tag string resource to the button so UI tests can
            // find it.
            OutlinedTextIconButton(
                modifier = Modifier
                    .padding(horizontal = ABDimens.horizontalPadding, vertical = ABDimens.verticalPadding)
                    .fillMaxWidth()
                    .resourceTag(R.string.test_tag_cart_checkout_button),
                textRes = R.string.label_cart_proceed_to_secure_checkout,
                state = ButtonState.Cta,
                onClick = onCheckoutClicked,
            )
        }
    }
}

/**
 * Preview that drives every section. The total is positive, there are two coupons and four summary
 * rows, and the Payback section is switched on.
 */
@Preview
@Composable
internal fun CartFooterPreview() {
    // One summary row for each of the SUBTOTAL, DISCOUNT, TAX and GRAND_TOTAL types, with
    // arbitrary values, so each row style can be checked.
    val cartSummary = listOf(
        CartSummaryItem(
            type = CartSummaryItem.Type.SUBTOTAL,
            title = "Regulärer Preis",
            value = 10.0,
        ),
        CartSummaryItem(
            type = CartSummaryItem.Type.DISCOUNT,
            title = "Du sparst",
            value = 20.0,
        ),
        CartSummaryItem(
            type = CartSummaryItem.Type.TAX,
            title = "Versand & Bearbeitung",
            value = 30.0,
        ),
        CartSummaryItem(
            type = CartSummaryItem.Type.GRAND_TOTAL,
            title = "Gesamtsumme",
            value = 40.0,
        ),
    )
    // The theme wraps the footer so that the ColorPalette and typography values it reads resolve
    // as they do in the app.
    LansafenTheme {
        // Supplies the default store region so the total line has a locale and currency symbol to
        // format with.
        CompositionLocalProvider(
            LocalStoreRegion provides StoreRegion.DEFAULT,
        ) {
            // The delivery date is an empty string and isPresale is false, so the delivery row
            // shows the standard label. All callbacks are no-ops.
            CartFooter(
                cartSummary = cartSummary,
                cartCouponCode = CouponItem(
                    items = listOf(
                        CouponItem.CartCouponCode(name = "novum", type = CouponItem.CartCouponCode.CouponCodeType.OTHERS, false),
                        CouponItem.CartCouponCode(name = "vidisse", type = CouponItem.CartCouponCode.CouponCodeType.VOUCHER, false),
                    ),
                    error = ButtonState.Cta,
                    false,
                ),
                orderTotal = 12.01,
                estimatedDeliveryDate = "",
                onShippingInfoClicked = {},
                onDeliveryDateClick = {},
                onCheckoutClicked = {},
                onCouponSubmit = {},
                onCouponDelete = {},
                onPaybackNumberSubmit = {},
                onPaybackCouponSubmit = {},
                onPaybackNumberRemove = {},
                onPaybackCouponRemove = {},
                paybackItem = PaybackItem(
                    number = "123",
                    error = "",
                    hasCredit = false,
                    coupons = emptyList(),
                ),
                onPaybackHowToClicked = {},
                showPaybackSection = true,
                isPresale = false,
                presaleDeliveryText = "",
                onOpenPaybackWebClicked = {},
            )
        }
    }
}
