/*
 * Turns a two-argument click callback into a single-product handler by tagging each clicked
 * product with ProductListName.LAST_SEEN_PRODUCTS as its source list.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.features.analytics.model.ProductListName
import com.lansafen.mobile.features.product_card.model.ProductCardItem

private class LastSeenItemClick(
    private val onItemClick: (ProductCardItem, ProductListName) -> Unit
) : (ProductCardItem) -> Unit {
    override fun invoke(productItem: ProductCardItem) {
        onItemClick(
            productItem,
            ProductListName.LAST_SEEN_PRODUCTS
        )
    }
}
