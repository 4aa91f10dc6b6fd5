/*
 * Draws a product colour swatch as a plain filled rectangle from the swatch's hex string, with a
 * preview at a fixed size. The Box has no content to measure, so its size comes from the caller's
 * modifier.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.lansafen.mobile.common.ui.extensions.parseColor
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.features.product_card.model.Swatch

/**
 * Modifier has no default here, unlike AddToCartButton, so each call site has to state the
 * swatch's size and placement.
 */
@Composable
fun ColorSwatch(
    modifier: Modifier,
    swatch: Swatch.ColorSwatch
) {
    // Nothing is drawn when the hex value cannot be parsed
    parseColor(swatch.colorHex, null)?.let { color ->
        Box(
            modifier = modifier
                .background(color = color, shape = RectangleShape)
        )
    }
}

@Preview
@Composable
fun ColorSwatchPreview() {
    ColorSwatch(
        modifier = Modifier.size(ABDimens.l),
        swatch = Swatch.ColorSwatch(
            isInStock = true,
            index = "1",
            label = "ColorSwatch1",
            colorHex = "#A4D65E"
        )
    )
}
