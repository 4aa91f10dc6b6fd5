/*
 * Passes a payment row's modifier, title, highlight and enabled flags and click callback unchanged
 * to OrderPaymentItem, adding no layout or state of its own.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun OrderPaymentItemContent(
    modifier: Modifier,
    title: String,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    OrderPaymentItem(
        modifier = modifier,
        title = title,
        isHighlighted = isHighlighted,
        isEnabled = isEnabled,
        onClick = onClick,
    )
}
