/*
 * Narrows a two-argument swatch callback to a one-argument one by fixing the option the swatch
 * belongs to.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.features.product_card.model.ProductOption
import com.lansafen.mobile.features.product_card.model.Swatch
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class OptionSwatchSelected(
    private val onSwatchSelected: (ProductOption, Swatch) -> Unit,
    private val option: ProductDetailsContentItem.Option,
) : (Swatch) -> Unit {

    override fun invoke(selectedSwatch: Swatch) {
        // Unwraps the item to its ProductOption before passing it along with the chosen swatch.
        onSwatchSelected(option.option, selectedSwatch)
    }

}
