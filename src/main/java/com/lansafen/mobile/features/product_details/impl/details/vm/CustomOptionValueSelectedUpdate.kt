/*
 * Applies a shopper's choice for one custom option to the product details content state. It
 * records the new option item on the view model and triggers product view tracking. It then swaps
 * the matching list item for the new one and reprices the footer. The view model field and the
 * tracking call change even when no matching item exists; in that case the returned state is the
 * input unchanged.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.utils.collections.findAndReplace
import com.lansafen.mobile.features.product_details.impl.details.models.ProductCustomOption
import kotlinx.collections.immutable.toImmutableList

internal class CustomOptionValueSelectedUpdate(
    private val viewModel: ProductDetailsViewModel,
    private val option: ProductCustomOption,
    private val value: ProductCustomOption.Value?
) : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        var newState = currentState
        // The last CustomOption item whose optionId matches is the one replaced; earlier
        // duplicates with the same id keep their old selection.
        val oldItem = currentState.sectionItems.findLast {
            val customOption = (it as? ProductDetailsContentItem.CustomOption) ?: return@findLast false
            customOption.customOption.optionId == option.optionId
        } as? ProductDetailsContentItem.CustomOption
        // A null value is stored as the selection as it is.
        val newItem = ProductDetailsContentItem.CustomOption(
            customOption = option, selectedValue = value
        )
        viewModel.selectedCustomOption = newItem
        viewModel.trackProductView()
        if (oldItem != null) {
            val newItems = currentState.sectionItems.findAndReplace(
                oldItem, viewModel.selectedCustomOption!!
            ).toImmutableList()
            // The footer price comes from getFinalPrice, which is called only after
            // selectedCustomOption holds the new item.
            newState = currentState.copy(
                sectionItems = newItems, footerItem = currentState.footerItem.copy(currentPrice = viewModel.getFinalPrice())
            )
        }
        return newState
    }
}
