/*
 * Holds a media carousel item, its title and two callbacks, and renders MediaCarousel with all
 * four when invoked in composition.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Composable
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsContentItem

internal class MediaCarouselContent(
    private val carousel: ProductDetailsContentItem.MediaCarousel,
    private val onItemClick: (Any) -> Unit,
    private val onAction: () -> Unit,
    private val title: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MediaCarousel(
            carousel = carousel,
            onItemClick = onItemClick,
            onAction = onAction,
            title = title
        )
    }

}
