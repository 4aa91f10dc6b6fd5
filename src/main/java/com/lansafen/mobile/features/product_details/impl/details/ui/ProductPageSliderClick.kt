/*
 * Turns a two-argument click callback into a single-product handler by tagging each click with
 * ProductListName.PRODUCT_PAGE_SLIDER as the list it came from.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.features.analytics.model.ProductListName
import com.lansafen.mobile.features.product_card.model.ProductCardItem

private class ProductPageSliderClick(
    private val onItemClick: (ProductCardItem, ProductListName) -> Unit,
) : (ProductCardItem) -> Unit {
    override fun invoke(productItem: ProductCardItem) {
        onItemClick(productItem, ProductListName.PRODUCT_PAGE_SLIDER)
    }
}
