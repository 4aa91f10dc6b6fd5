/*
 * Builds a sample order-return screen by giving OrderReturnScreenContent fixed data. The data is
 * one completed order with a single billed item, an empty overall comment, the Cta button state
 * and callbacks that ignore their input.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_return

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.features.orders.impl.model.OrderBilling
import com.lansafen.mobile.features.orders.impl.model.OrderReturnItemInputState
import com.lansafen.mobile.features.orders.impl.model.OrderReturnItemState
import com.lansafen.mobile.features.orders.impl.model.OrderStatus

/**
 * The function is public and has no preview annotation, so other code can call it, as the
 * store-region wrapper does.
 */
@Composable
fun OrderReturnScreenContentPreview() {
    // OrderReturnItemInputState takes a value and two flags. The quantity uses 2, the same as
    // quantityOrdered 2.00, and the item comment uses "ww". The three-argument onReturnItemChange
    // ignores every argument.
    OrderReturnScreenContent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        orderId = 12345,
        incrementId = "23456",
        orderStatusId = OrderStatus.COMPLETE,
        orderReturnItemStates = listOf(
            OrderReturnItemState(
                billingItem = OrderBilling(
                    orderItemId = 9885858,
                    itemName = "ASAMProd",
                    sku = "7787",
                    cost = 12.00,
                    paidPrice = 2.00,
                    discountPercent = 24.00,
                    quantityOrdered = 2.00,
                ),
                quantityState = OrderReturnItemInputState(2, false, true),
                commentState = OrderReturnItemInputState("ww", false, false),
            ),
        ),
        commentState = "",
        resultButtonState = ButtonState.Cta,
        onEvent = { },
        openWebPage = { },
        openProductDetails = { },
        onReturnItemChange = { _, _, _ -> },
    )
}
