/*
 * Lambda of the (Composer, Int) shape that calls SeenProducts again with the captured carousel
 * item and click callback, on the composer it receives.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composer

import com.lansafen.mobile.features.product_card.model.ProductCardItem
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

private class SeenProductsWrapper(
    private val carousel: ProductDetailsContentItem.SeenProductsCarousel,
    private val onItemClick: (ProductCardItem) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Only bit 0 is added to the captured mask, so 4 becomes 5 and the body runs instead of
        // being skipped.
        SeenProducts(
            carousel = carousel,
            onItemClick = onItemClick,
            composer = composer,
            changed = changedFlags or 1
        )
    }
}
