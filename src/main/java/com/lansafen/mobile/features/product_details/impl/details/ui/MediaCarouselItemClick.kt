/*
 * Turns a click on a carousel item into a call with that item's key.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

internal class MediaCarouselItemClick(
    private val onItemClick: (Any) -> Unit,
) : (ProductMediaCarouselItem) -> Unit {
    override fun invoke(item: ProductMediaCarouselItem) {
        onItemClick(item.key())
    }
}
