/*
 * Matches an option item to the given option by id alone, so an item with a different swatch still
 * matches.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_card.model.ProductOption

internal class OptionMatchPredicate(private val option: ProductOption) :
    (ProductDetailsContentItem.Option) -> Boolean {
    override fun invoke(item: ProductDetailsContentItem.Option) =
        item.option.id == option.id
}
