/*
 * Models a product media item as either an image or a video, both exposing a thumbnail URL.
 */
package com.lansafen.mobile.features.product_details.impl.details.models

import androidx.compose.runtime.Stable

@Stable
sealed interface ProductMedia {

    val thumbnailUrl: String

    data class Image(override val thumbnailUrl: String) : ProductMedia

    data class Video(override val thumbnailUrl: String, val videoId: String) : ProductMedia
}
