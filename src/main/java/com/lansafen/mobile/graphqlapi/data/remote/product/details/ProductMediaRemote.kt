/*
 * Models product media as a sealed choice of image or video, so a when over it must cover both
 * cases; each item exposes nullable JPEG and WebP URLs in full and thumbnail sizes.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.details

sealed interface ProductMediaRemote {
    val jpegFullUrl: String?
    val jpegThumbnailUrl: String?
    val webpFullUrl: String?
    val webpThumbnailUrl: String?

    data class Image(
        override val jpegFullUrl: String?,
        override val jpegThumbnailUrl: String?,
        override val webpFullUrl: String?,
        override val webpThumbnailUrl: String?,
    ) : ProductMediaRemote


    /**
     * Only a video carries a non-null URL, its videoUrl.
     */
    data class Video(
        override val jpegFullUrl: String?,
        override val jpegThumbnailUrl: String?,
        override val webpFullUrl: String?,
        override val webpThumbnailUrl: String?,
        val videoUrl: String,
    ) : ProductMediaRemote
}
