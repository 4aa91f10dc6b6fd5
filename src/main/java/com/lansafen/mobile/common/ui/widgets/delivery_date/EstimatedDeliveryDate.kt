/*
 * Shows a one-line caption made of the delivery text followed by the estimated date, with the date
 * marked as a clickable span. Tapping the row or the date span calls the same onClick. The other
 * span callbacks do nothing.
 */
package com.lansafen.mobile.common.ui.widgets.delivery_date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lansafen.mobile.common.ui.annotated_string.SpanClickListener
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.clickableSpan
import com.lansafen.mobile.common.ui.extensions.noRippleClickable
import com.lansafen.mobile.common.ui.theme.TextCaptionSpanned
import com.lansafen.mobile.common.ui.web_page.LocalisedWebResource

@Composable
fun EstimatedDeliveryDate(
    modifier: Modifier = Modifier,
    estimatedDeliveryDate: String,
    deliveryText: String,
    onClick: () -> Unit
) {
    // The listener is created anew on each recomposition, so it always captures the latest
    // onClick.
    val clickListener = object : SpanClickListener {
        // Plain clicks and web page spans are ignored here, and only clickable spans forward to
        // onClick.
        override fun onClick() {}

        override fun onWebPageSpan(webPageResource: LocalisedWebResource) {}

        override fun onClickableSpan(span: String) {
            onClick.invoke()
        }
    }

    Row(
        modifier = modifier.noRippleClickable(
            onClick = onClick, enabled = true
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on both strings, so the text is rebuilt only when one changes. For example,
        // "Arrives by" and "Friday" give "Arrives by Friday" with "Friday" as the span.
        val annotatedDeliveryDate by remember(deliveryText, estimatedDeliveryDate) {
            mutableStateOf(
                annotatedString(
                    "$deliveryText $estimatedDeliveryDate",
                    clickableSpan(estimatedDeliveryDate)
                )
            )
        }

        TextCaptionSpanned(
            text = annotatedDeliveryDate,
            spanClickListener = clickListener
        )
    }
}
