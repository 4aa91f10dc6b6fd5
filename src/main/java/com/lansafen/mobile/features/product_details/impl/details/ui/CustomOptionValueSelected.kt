/*
 * Adapts a two-argument selection callback into a one-argument one by binding the option the value
 * belongs to.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class CustomOptionValueSelected(
    private val onValueSelected: (ProductCustomOption, ProductCustomOption.Value) -> Unit,
    private val option: ProductDetailsContentItem.CustomOption,
) : (ProductCustomOption.Value) -> Unit {
    override fun invoke(selectedValue: ProductCustomOption.Value) {
        // Unwraps the item's customOption, so the outer callback gets the model option paired with
        // the picked value.
        onValueSelected(option.customOption, selectedValue)
    }

}
