/*
 * Draws one product option as a caption with the selected swatch's label, above a wrapping grid of
 * swatches. The grid holds every entry of productOption.swatches. The swatch equal to
 * selectedSwatch gets a bordered, inset look. Out-of-stock swatches get a diagonal-line image
 * drawn over them. Taps send the tapped swatch to onSwatchSelected, and the caller passes the new
 * choice back in as selectedSwatch. The preview builds ten color swatches to show these states
 * together.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_card.ui.ColorSwatch
import com.lansafen.mobile.features.product_card.ui.ImageSwatch
import com.lansafen.mobile.features.product_details.impl.R
import com.google.accompanist.flowlayout.FlowRow

/**
 * Keeps no selection state of its own. The highlight follows the selectedSwatch argument, so a
 * caller that ignores onSwatchSelected keeps the highlight unchanged.
 */
@Composable
internal fun ProductOptionPanel(
    modifier: Modifier,
    productOption: ProductOption,
    selectedSwatch: Swatch,
    onSwatchSelected: (Swatch) -> Unit
) {
    Column(modifier = modifier) {
        // The caption shows the selected swatch's label, not productOption.label.
        TextCaption(
            text = selectedSwatch.label,
            color = ColorPalette.k
        )
        Spacer(modifier = Modifier.height(ABDimens.c))
        // FlowRow lays swatches left to right and wraps to a new row when the width runs out, with
        // the same gap on both axes.
        FlowRow(
            mainAxisSpacing = ABDimens.c,
            crossAxisSpacing = ABDimens.c
        ) {
            for (itemSwatch in productOption.swatches) {
                // This is a var so the selected case can swap in the bordered chain below. Every
                // swatch starts at the same fixed size.
                var swatchModifier: Modifier = Modifier.size(ABDimens.l)
                // This chain builds on the plain size modifier. The border is drawn at the outer
                // edge of that size, and the padding then insets the swatch content by ABDimens.b.
                // The selected swatch therefore shows a gap inside its border rather than growing
                // larger.
                val selectedSwatchModifier = swatchModifier
                    .border(width = 1.dp, color = ColorPalette.k)
                    .padding(ABDimens.b)
                // Selection is matched by Swatch equality, not by identity or index.
                if (itemSwatch == selectedSwatch) {
                    swatchModifier = selectedSwatchModifier
                }
                // The click target is the Box around the swatch, and the Box takes its size from
                // its content. Taps fire for out-of-stock swatches too, since nothing here checks
                // isInStock before calling back.
                Box(
                    modifier = Modifier.clickable(
                        onClick = { onSwatchSelected(itemSwatch) }
                    )
                ) {
                    // Only color and image swatches draw anything. Any other Swatch subtype leaves
                    // the Box empty, though it still gets the click handler and the stock overlay.
                    when (itemSwatch) {
                        is Swatch.ColorSwatch -> ColorSwatch(swatchModifier, itemSwatch)
                        is Swatch.ImageSwatch -> ImageSwatch(swatchModifier, itemSwatch)
                        else -> {}
                    }
                    // Box draws its children in order, so this image sits on top of the swatch.
                    // Using the same modifier makes it match the swatch's size and any selection
                    // inset.
                    if (itemSwatch.isInStock.not()) {
                        ResourceImage(
                            id = R.drawable.diagonal_line,
                            modifier = swatchModifier
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the panel in the IDE preview with a fixed list and a no-op callback.
 */
@Preview
@Composable
private fun ProductOptionPreview() {
    // Three entries here are out of stock (indices "2", "5" and "9"), so the preview shows the
    // diagonal-line overlay on several swatches.
    val swatches = listOf(
        Swatch.ColorSwatch(
            isInStock = true,
            index = "1",
            label = "ColorSwatch1",
            colorHex = "#A4D65E"
        ),
        Swatch.ColorSwatch(
            isInStock = false,
            index = "2",
            label = "ColorSwatch2",
            colorHex = "#94C155"
        ),
        Swatch.ColorSwatch(
            isInStock = true,
            index = "3",
            label = "ColorSwatch3",
            colorHex = "#83AB4B"
        ),
        Swatch.ColorSwatch(
            isInStock = true,
            index = "4",
            label = "ColorSwatch4",
            colorHex = "#FFC445"
        ),
        Swatch.ColorSwatch(
            isInStock = false,
            index = "5",
            label = "ColorSwatch5",
            colorHex = "#E4AF3D"
        ),
        Swatch.ColorSwatch(
            isInStock = true,
            index = "6",
            label = "ColorSwatch6",
            colorHex = "#E02E84"
        ),
        Swatch.ColorSwatch(
            isInStock = true,
            index = "7",
            label = "ColorSwatch7",
            colorHex = "#C92976"
        ),
        Swatch.ColorSwatch(
            isInStock = true,
            index = "8",
            label = "ColorSwatch8",
            colorHex = "#B22469"
        ),
        Swatch.ColorSwatch(
            isInStock = false,
            index = "9",
            label = "ColorSwatch9",
            colorHex = "#75787B"
        ),
        Swatch.ColorSwatch(
            isInStock = true,
            index = "10",
            label = "ColorSwatch10",
            colorHex = "#53565A"
        )
    )
    // swatches[4] is the fifth entry, "ColorSwatch5", which is out of stock. The preview therefore
    // shows the selected border together with the diagonal line, and the caption reads
    // "ColorSwatch5".
    ProductOptionPanel(
        modifier = Modifier,
        productOption = ProductOption(
            id = "productOptionId",
            label = "Product Option Label",
            attrId = "attrId",
            attrCode = "attrCode",
            productId = "productId",
            swatches = swatches
        ),
        selectedSwatch = swatches[4],
        onSwatchSelected = {}
    )
}
