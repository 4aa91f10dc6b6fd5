/*
 * Holds a custom-option item and a selection callback, and renders CustomOptionSection with them
 * when invoked as composable content.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class CustomOptionSectionContent(
    private val option: ProductDetailsContentItem.CustomOption,
    private val onValueSelected: (ProductCustomOption, ProductCustomOption.Value) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The callback is passed on unchanged, so it still receives both the option and the chosen
        // value.
        CustomOptionSection(
            option = option,
            onValueSelected = onValueSelected
        )
    }

}
