package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia

/**
 * Matches only video items for the fullscreen preview.
 */
internal object FullscreenPreviewFilter : (ProductMedia) -> Boolean {
    /**
     * Used as a predicate, so images never enter the fullscreen preview.
     */
    override fun invoke(media: ProductMedia): Boolean = media is ProductMedia.Video
}
