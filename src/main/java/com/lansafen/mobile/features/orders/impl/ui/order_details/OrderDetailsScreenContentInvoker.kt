/*
 * Wraps a call to OrderDetailsScreenContent in a composable lambda object. The constructor
 * captures the modifier, order details, return status, callbacks and flags, and invoke passes each
 * one through unchanged, including onRetry.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.orders.impl.model.OrderDetails
import com.lansafen.mobile.features.orders.impl.model.OrderReturnStatus

/**
 * All fields are fixed at construction, so every invocation draws with the same captured values.
 * Newer details or status need a new instance.
 */
internal class OrderDetailsScreenContentInvoker(
    private val modifier: Modifier,
    private val details: OrderDetails,
    private val returnStatus: OrderReturnStatus,
    private val onAction: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val canReturn: Boolean,
    private val canCancel: Boolean,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OrderDetailsScreenContent(
            modifier = modifier,
            details = details,
            returnStatus = returnStatus,
            onAction = onAction,
            onSelect = onSelect,
            canReturn = canReturn,
            canCancel = canCancel,
            onRetry = onRetry,
        )
    }
}
