/*
 * Tells whether a product media item is a video by checking its type against ProductMedia.Video.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.features.product_details.impl.details.models.ProductMedia

internal object IsVideoPredicate : (ProductMedia) -> Boolean {
    override fun invoke(media: ProductMedia) = media is ProductMedia.Video
}
