/*
 * Shows the order-return screen. A stateful entry gets a Mavericks view model, pushes the passed
 * return details into it, and hands the collected state and view-model callbacks to a stateless
 * view. The view wraps the content in a modal bottom sheet and picks the sheet from the sheet
 * context's current value, so a content request to show a web page switches the sheet to a web
 * view.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_return

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.bottom_sheet.rememberModalBottomSheetContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnItemState
import com.lansafen.mobile.features.orders.impl.model.OrderStatus
import com.lansafen.mobile.features.orders.impl.vm.OrderReturnViewModel
import com.lansafen.mobile.features.web_view.webViewBottomSheetDefault

@Composable
fun OrderReturnScreen(
    modifier: Modifier,
    orderDetails: OrderReturnDetails?,
    onBackPressed: () -> Unit,
) {
    val orderReturnViewModel: OrderReturnViewModel = mavericksViewModel()
    val state = orderReturnViewModel.collectAsState()

    if (orderDetails != null) {
        // Keyed on the order number, so the details are pushed once per number: new details with
        // the same number are not sent again, and null details leave the view model state
        // untouched.
        LaunchedEffect(key1 = orderDetails.orderNumber) {
            orderReturnViewModel.setOrderReturnDetails(orderDetails)
        }
    }

    // Everything displayed comes from the view model's state, not from orderDetails, so the screen
    // shows what setOrderReturnDetails and later item edits produced.
    OrderReturnScreenView(
        modifier = modifier,
        orderId = state.value.orderId,
        orderNumber = state.value.orderNumber,
        status = state.value.orderStatus,
        orderItemStates = state.value.orderReturnItemStates,
        currency = state.value.currency,
        buttonState = state.value.buttonState,
        onBackPressed = onBackPressed,
        onSubmitReturnButtonClicked = { orderId ->
            orderReturnViewModel.submitOrderReturnItems(orderId, onBackPressed)
        },
        onItemReturnValuesChanged = orderReturnViewModel::onReturnItemValuesChanged,
    )
}

@Composable
fun OrderReturnScreenView(
    modifier: Modifier = Modifier,
    orderId: Int,
    orderNumber: String,
    status: OrderStatus,
    orderItemStates: List<OrderReturnItemState>,
    currency: String,
    buttonState: ButtonState,
    onBackPressed: () -> Unit,
    onSubmitReturnButtonClicked: (Int) -> Unit,
    onItemReturnValuesChanged: (String, Int, String?) -> Unit,
) {
    // Remembered context that holds which OrderReturnViewBottomSheet is showing; showWebPage below
    // writes into it.
    val sheetContext = rememberModalBottomSheetContext<OrderReturnViewBottomSheet>()

    // sheetContent is chosen again on each recomposition from sheet.value: a web page sheet gets a
    // web view, and any other value falls back to SheetContent.Default.
    ModalBottomSheet(
        modifier = modifier,
        context = sheetContext,
        screenContent = { contentModifier, _ ->
            OrderReturnScreenContent(
                modifier = contentModifier,
                orderId = orderId,
                orderNumber = orderNumber,
                orderStatus = status,
                orderReturnItemState = orderItemStates,
                currency = currency,
                onBackPressed = onBackPressed,
                buttonState = buttonState,
                showWebPage = {
                    sheetContext.show(OrderReturnViewBottomSheet.WebpageBottomSheet(it))
                },
                onSubmitButtonClicked = onSubmitReturnButtonClicked,
                onReturnItemValuesChanged = onItemReturnValuesChanged,
            )
        },
        sheetContent = when (val sheet = sheetContext.sheet.value) {
            is OrderReturnViewBottomSheet.WebpageBottomSheet -> {
                webViewBottomSheetDefault(sheet.webPage)
            }
            else -> SheetContent.Default
        },
    )
}
