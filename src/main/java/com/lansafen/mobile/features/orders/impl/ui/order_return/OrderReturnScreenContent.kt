/*
 * Renders the order return screen: a collapsing app bar showing the order number and status, then
 * a scrolling list with one row per article (a quantity picker and a reason dropdown), a
 * return-policy text linking to the FAQ page, and a submit button. The composables here keep no
 * local state. Every edit goes out through onReturnItemValuesChanged as article number, quantity
 * and reason text, and the new values and error flags appear only once the caller passes back an
 * updated orderReturnItemState. Submitting sends only orderId through onSubmitButtonClicked, while
 * buttonState controls how the button looks.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_return

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListenerImpl
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.webPageSpan
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextBody1Spanned
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource
import com.lansafen.mobile.common.ui.widgets.StringLabel
import com.lansafen.mobile.common.ui.widgets.appbar.CollapsibleAppBarScreen
import com.lansafen.mobile.common.ui.widgets.appbar.BackNavButton
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.common.ui.widgets.dropdown.DropdownSelector
import com.lansafen.mobile.common.ui.widgets.number_picker.HorizontalNumberPicker
import com.lansafen.mobile.features.orders.impl.R
import com.lansafen.mobile.features.orders.impl.model.OrderReturnItemState
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import com.lansafen.mobile.features.orders.impl.ui.order_details.OrderArticleBillingItem
import com.lansafen.mobile.features.orders.impl.ui.order_details.orderStatusText

/**
 * Both the system back gesture (through BackHandler) and the app bar's back button call the same
 * onBackPressed, so the two paths behave the same way.
 */
@Composable
fun OrderReturnScreenContent(
    modifier: Modifier = Modifier,
    orderId: Int,
    orderNumber: String,
    orderStatus: OrderStatus,
    orderReturnItemState: List<OrderReturnItemState>,
    currency: String,
    onBackPressed: () -> Unit,
    buttonState: ButtonState,
    showWebPage: (AsamWebPage) -> Unit,
    onSubmitButtonClicked: (Int) -> Unit,
    onReturnItemValuesChanged: (String, Int, String?) -> Unit
) {
    // The context is read here, during composition, because the link-click lambda below runs
    // outside composition, where LocalContext cannot be read; the lambda needs the context to turn
    // the FAQ resource into a page.
    val context = LocalContext.current

    BackHandler(onBack = onBackPressed)

    CollapsibleAppBarScreen(
        modifier = modifier,
        title = stringResource(R.string.orders_return_screen_title),
        subtitle = stringResource(
            R.string.orders_return_screen_description,
            orderNumber,
            orderStatusText(orderStatus)
        ),
        navigationIcon = { navButtonModifier ->
            BackNavButton(navButtonModifier, onBackPressed)
        },
        scrollableContent = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The leading spacer gives the list top padding that scrolls away with the
                // content.
                item {
                    Spacer(modifier = Modifier.height(ABDimens.d))
                }
                // The currency string is passed as the item's title, which OrderArticleBillingItem
                // receives next to the billing data.
                items(orderReturnItemState) { itemState ->
                    OrderArticleReturnItem(
                        itemState = itemState,
                        title = currency,
                        onValuesChanged = onReturnItemValuesChanged
                    )
                }
                // The link span uses the same colour as the surrounding text, so only the
                // underline marks it as a link; tapping it hands the converted page to
                // showWebPage.
                item {
                    TextBody1Spanned(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                            .padding(horizontal = ABDimens.d)
                            .padding(top = ABDimens.g, bottom = ABDimens.j),
                        annotatedText = annotatedString(
                            stringResource(R.string.orders_return_screen_description_returns_policy),
                            webPageSpan(
                                text = stringResource(R.string.orders_return_screen_return_policy_link_text),
                                page = LocalisedWebResource.FAQ,
                                color = ColorPalette.n,
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        color = ColorPalette.n,
                        spanClickListener = SpanClickListenerImpl(
                            onWebLinkClicked = { webPageResource ->
                                showWebPage(webPageResource.toAsamWebPage(context))
                            }
                        )
                    )
                }
                // The click passes only orderId, so the edited quantities and reasons must already
                // be held by the caller from earlier onReturnItemValuesChanged calls.
                item {
                    OutlinedTextIconButton(
                        modifier = Modifier.padding(
                            start = ABDimens.d,
                            top = ABDimens.i,
                            end = ABDimens.d,
                            bottom = ABDimens.t
                        ).fillMaxWidth(),
                        textRes = R.string.orders_return_screen_submit_button,
                        state = buttonState,
                        onClick = { onSubmitButtonClicked(orderId) }
                    )
                }
            }
        }
    )
}

/**
 * Draws one article's billing row, its quantity and reason controls, and at most one error caption
 * below them.
 */
@Composable
private fun OrderArticleReturnItem(
    itemState: OrderReturnItemState,
    title: String,
    onValuesChanged: (String, Int, String?) -> Unit
) {
    val quantitySelector = itemState.quantitySelectorState
    val reasonSelector = itemState.reasonSelectorState
    // When both flags are set, only the quantity error is shown; the reason error appears only
    // after the quantity error clears.
    val error = when {
        quantitySelector.isError -> stringResource(R.string.orders_return_screen_select_quantity_requested_error)
        reasonSelector.isError -> stringResource(R.string.orders_return_screen_select_return_reason_error)
        else -> null
    }
    // These resource ids set the order of the dropdown entries; the chosen entry is later found
    // again by its position in this list.
    val returnReasons = listOf(
        R.string.orders_return_screen_return_reason_defective_product,
        R.string.orders_return_screen_return_reason_did_not_like_product,
        R.string.orders_return_screen_return_reason_product_too_large,
        R.string.orders_return_screen_return_reason_product_too_small,
        R.string.orders_return_screen_return_reason_product_color_mismatch,
        R.string.orders_return_screen_return_reason_wrong_item_delivered
    )
    OrderArticleBillingItem(
        itemState.orderBilling,
        title
    )
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .padding(start = ABDimens.d, top = ABDimens.c, end = ABDimens.d, bottom = ABDimens.d),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The picker allows 0 up to returnableQty converted with toInt(). Each change reports the
        // new quantity together with the current reason, so the caller always receives the full
        // pair for the article.
        HorizontalNumberPicker(
            modifier = Modifier.padding(bottom = ABDimens.c),
            minimum = 0,
            maximum = itemState.orderBilling.returnableQty.toInt(),
            value = quantitySelector.value,
            highlighted = quantitySelector.isError,
            enabled = quantitySelector.isEnabled,
            onValueChange = {
                onValuesChanged(itemState.orderBilling.articleNumber, it, reasonSelector.value)
            }
        )
        // The reasons are kept as resolved display text rather than resource ids, so the value
        // sent to the caller and shown back through labeled is the localised string itself.
        val reasonTexts = returnReasons.map { stringResource(it) }
        val reasonLabels = reasonTexts.map { StringLabel(it) }
        // On selection, indexOf finds the chosen label's position and getOrNull maps it back to
        // its text. If the label is not in the list, indexOf returns -1 and the reason sent is
        // null. The current quantity is sent unchanged.
        DropdownSelector(
            modifier = Modifier.padding(start = ABDimens.e),
            menuItems = reasonLabels,
            labeled = reasonSelector.value?.let { StringLabel(it) },
            label = stringResource(R.string.orders_return_screen_select_return_reason_title),
            placeholder = stringResource(R.string.orders_return_screen_select_return_reason_hint),
            canSelect = reasonSelector.isEnabled,
            onItemSelected = { selected ->
                onValuesChanged(itemState.orderBilling.articleNumber, quantitySelector.value, reasonTexts.getOrNull(reasonLabels.indexOf(selected)))
            }
        )
    }
    // A null error fails the isNotEmpty() check, so the caption is left out entirely instead of
    // reserving empty space.
    if (error?.isNotEmpty() == true) {
        TextCaption(
            modifier = Modifier.fillMaxWidth().padding(start = ABDimens.d),
            text = error,
            color = ColorPalette.g
        )
    }
}
