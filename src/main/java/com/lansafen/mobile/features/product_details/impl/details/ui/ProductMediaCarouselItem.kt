/*
 * Models for the product media carousel. Each entry is a video or an image, and both give their
 * thumbnail as the carousel's url.
 */
package com.lansafen.mobile.features.product_details.impl.details.ui

import androidx.compose.runtime.Stable
import com.lansafen.mobile.common.ui.widgets.carousel.MediaCarouselItem

@Stable
sealed interface ProductMediaCarouselItem : MediaCarouselItem {
    val thumbnailUrl: String
    /**
     * Both subtypes return the thumbnail here, so the carousel shows a still image for a video
     * too.
     */
    override val url: String get() = thumbnailUrl

    data class Video(
        override val thumbnailUrl: String,
        val videoId: String
    ) : ProductMediaCarouselItem

    data class Image(
        override val thumbnailUrl: String
    ) : ProductMediaCarouselItem
}
