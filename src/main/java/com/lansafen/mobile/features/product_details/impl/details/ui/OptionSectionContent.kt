/*
 * Stores a product option item and a swatch-selection callback, and renders OptionSection with
 * them when invoked as composable content.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class OptionSectionContent(
    private val option: ProductDetailsContentItem.Option,
    private val onSwatchSelected: (ProductOption, Swatch) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The callback takes the option and the swatch, the same pair that OptionSwatchSelected
        // forwards.
        OptionSection(option = option, onSwatchSelected = onSwatchSelected)
    }

}
