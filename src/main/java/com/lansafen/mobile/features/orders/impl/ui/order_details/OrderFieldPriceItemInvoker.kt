/*
 * Captures a label, price, currency, color and font weight, and when invoked as a composable draws
 * OrderFieldPriceItem with exactly those values.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The price is passed on as a raw Double; this class does no formatting.
 */
internal class OrderFieldPriceItemInvoker(
    private val label: String,
    private val price: Double,
    private val currency: String,
    private val color: Color,
    private val fontWeight: FontWeight,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OrderFieldPriceItem(
            label = label,
            price = price,
            currency = currency,
            color = color,
            fontWeight = fontWeight,
        )
    }
}
