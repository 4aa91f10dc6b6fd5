/*
 * Renders a caller-supplied string as body text with wrapped height and a theme top padding, the
 * same styling OrderPaymentItemDetail uses for its visible-detail message.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody

@Composable
internal fun OrderPaymentItemText(
    text: String,
) {
    TextBody(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = ABDimens.b),
        text = text,
    )
}
