/*
 * Draws one custom product option as a caption above a wrapping row of fixed-size tappable boxes,
 * one box per value, and frames the box whose value equals the given selection. The panel keeps no
 * selection state of its own. The caller passes the current value in and must update it from
 * onValueSelected for the frame to move. A preview at the end renders six fixed-price values with
 * one selected.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.LansafenTheme
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1Normal
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.google.accompanist.flowlayout.FlowRow

import kotlinx.collections.immutable.persistentListOf

/**
 * Shows option.title and one box per entry of option.values, in list order; a null value leaves
 * every box unframed.
 */
@Composable
internal fun ProductCustomOptionPanel(
    modifier: Modifier,
    option: ProductCustomOption,
    value: ProductCustomOption.Value?,
    onValueSelected: (ProductCustomOption.Value) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        TextCaption(
            text = option.title,
            color = ColorPalette.onSurface
        )
        Spacer(modifier = Modifier.height(ABDimens.space8))
        // FlowRow wraps boxes onto new lines when the width runs out, keeping space8 between boxes
        // both along a line and between lines.
        FlowRow(
            mainAxisSpacing = ABDimens.space8,
            crossAxisSpacing = ABDimens.space8,
            content = {
                for (optionValue in option.values) {
                    // Selection is decided by equals on Value, so the outcome depends on how Value
                    // defines equality; if two entries are equal, both get framed.
                    val isSelected: Boolean = optionValue == value
                    // Each box is fixed at 80 by 52 dp whatever its title length. When selected,
                    // the outer 1 dp ring is onSurface, then a 1 dp inset, then a 3 dp primary
                    // ring drawn over the background. The click lambda is remembered per callback
                    // and value, so recomposition reuses it until either changes.
                    Box(
                        modifier = Modifier
                            .size(
                                width = 80.dp,
                                height = 52.dp,
                            ).background(color = ColorPalette.surface, shape = RectangleShape)
                            // Only the selected value is framed by borders.
                            .then(
                                if (isSelected) Modifier
                                    .border(width = 1.dp, color = ColorPalette.onSurface)
                                    .padding(1.dp)
                                    .border(width = 3.dp, color = ColorPalette.primary)
                                else {
                                    // Unselected boxes get the empty Modifier, so their size and
                                    // click behaviour match the selected one and only the frame
                                    // differs.
                                    Modifier
                                }
                            ).clickable(onClick = remember(onValueSelected, optionValue) {
                                { onValueSelected(optionValue) }
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        TextHeadline1Normal(
                            text = optionValue.title,
                        )
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun ProductOptionPreview() {
    // Six values share optionTypeId 0 and the FIXED price type and differ only in title and price.
    val values = persistentListOf(
        ProductCustomOption.Value(title = "10,00", price = 10.0, priceType = "FIXED", optionTypeId = 0),
        ProductCustomOption.Value(title = "15,00", price = 15.0, priceType = "FIXED", optionTypeId = 0),
        ProductCustomOption.Value(title = "25,00", price = 25.0, priceType = "FIXED", optionTypeId = 0),
        ProductCustomOption.Value(title = "100,00", price = 100.0, priceType = "FIXED", optionTypeId = 0),
        ProductCustomOption.Value(title = "200,00", price = 200.0, priceType = "FIXED", optionTypeId = 0),
        ProductCustomOption.Value(title = "500,00", price = 500.0, priceType = "FIXED", optionTypeId = 0)
    )
    LansafenTheme {
        Box(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Passing values[2] frames the "25,00" box, and the empty callback means taps in the
            // preview change nothing.
            ProductCustomOptionPanel(
                modifier = Modifier,
                option = ProductCustomOption(
                    title = "test title",
                    optionId = 1,
                    values = values
                ),
                value = values[2],
                onValueSelected = {}
            )
        }
    }
}
