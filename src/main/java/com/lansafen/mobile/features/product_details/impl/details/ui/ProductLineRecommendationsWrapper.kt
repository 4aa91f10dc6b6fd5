/*
 * Lambda of the (Composer, Int) shape that calls ProductLineRecommendations again with the
 * captured state and click callback, on the composer it receives.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composer

import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductRecommendationState

private class ProductLineRecommendationsWrapper(
    private val state: ProductRecommendationState,
    private val onItemClick: (item: ProductCardItem) -> Unit,
    private val changedFlags: Int
) : (composer: Composer, p: Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Setting bit 0 of the captured mask asks Compose to run the body rather than skip it, so
        // 4 becomes 5; the second invoke argument is not read.
        ProductLineRecommendations(
            state = state,
            onItemClick = onItemClick,
            composer = composer,
            changed = changedFlags or 1
        )
    }
}
