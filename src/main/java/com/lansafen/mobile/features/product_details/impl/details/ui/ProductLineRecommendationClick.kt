/*
 * Forwards each clicked recommendation product unchanged to onItemClick;
 * ProductLineRecommendationsAnimated remembers one instance per callback.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import com.lansafen.mobile.features.product_card.model.ProductCardItem

internal class ProductLineRecommendationClick(
    private val onItemClick: (item: ProductCardItem) -> Unit
) : (ProductCardItem) -> Unit {
    override fun invoke(item: ProductCardItem) {
        onItemClick(item)
    }
}
