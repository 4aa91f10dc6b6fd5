/*
 * Handler that forwards each clicked product to onItemClick unchanged, with no list name added.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.features.product_card.model.ProductCardItem

private class SeenProductClick(
    private val onItemClick: (ProductCardItem) -> Unit
) : (ProductCardItem) -> Unit {
    override fun invoke(item: ProductCardItem) {
        onItemClick(item)
    }
}
