/*
 * Draws a product option's swatches as one row of square cells, where the row width is split into
 * five equal slots. At most five swatches are shown, or four plus an ellipsis cell when there are
 * more. Colour and image swatches are drawn by their own composables. Out-of-stock swatches get a
 * tinted icon laid over them.
 */
package com.lansafen.mobile.features.product_card.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.features.product_card.R
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch

@Composable
fun ProductCardOptionItem(
    modifier: Modifier, option: ProductOption, space: Float
) {
    val swatches = option.swatches
    // Up to five swatches fit; with more, four are shown followed by an ellipsis.
    val hasMoreThanFive = swatches.size > 5
    // With 7 swatches this takes the first 4 and the ellipsis fills the fifth slot. With 5
    // swatches all 5 are shown. With 3 swatches only 3 cells are drawn and the rest of the row
    // stays empty.
    val adapterData: List<Swatch> = if (hasMoreThanFive) swatches.take(4) else swatches.take(5)
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // Slots are always a fifth of the width, whatever the swatch count, so cells keep the same
        // size across products.
        val itemWidth = maxWidth / 5
        // The cell size subtracts one spacing gap and is clamped at zero. For example, maxWidth
        // 200dp and space 8 give itemWidth 40dp and a swatch of 32dp.
        val swatchSize = maxOf(itemWidth - space.dp, 0.dp)
        val itemModifier = Modifier.size(swatchSize)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space.dp),
            verticalAlignment = Alignment.Top,
        ) {
            adapterData.forEach { swatch ->
                Box(contentAlignment = Alignment.TopStart) {
                    // Any other Swatch subtype draws nothing here, but it can still receive the
                    // out-of-stock icon below.
                    when (swatch) {
                        is Swatch.ColorSwatch -> ColorSwatch(modifier = itemModifier, swatch = swatch)
                        is Swatch.ImageSwatch -> ImageSwatch(modifier = itemModifier, swatch = swatch)
                        else -> {}
                    }
                    // The icon is placed in the same Box and uses the same size modifier, so it
                    // covers the swatch exactly.
                    if (!swatch.isInStock) {
                        Icon(
                            painter = painterResource(R.drawable.ic_out_of_stock),
                            contentDescription = null,
                            modifier = itemModifier,
                            tint = ColorPalette.ellipsisTint
                        )
                    }
                }
            }

            if (hasMoreThanFive) {
                EllipsisSwatch(itemModifier)
            }
        }
    }
}

/**
 * Fills the cell with the ellipsis background colour and centres the ellipsis icon inside it.
 */
@Composable
fun EllipsisSwatch(itemModifier: Modifier) {
    Box(
        modifier = itemModifier.background(ColorPalette.ellipsisBackground),
        contentAlignment = Alignment.Center,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_ellipsis),
                contentDescription = null,
                tint = ColorPalette.ellipsisTint
            )
        },
    )
}
