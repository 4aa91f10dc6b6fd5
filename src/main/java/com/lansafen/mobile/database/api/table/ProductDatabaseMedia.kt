/*
 * Optional JPEG and WebP URLs in full and thumbnail sizes, plus an optional video URL.
 */
package com.lansafen.mobile.database.api.table

data class ProductDatabaseMedia(
    val jpegFullUrl: String?,
    val jpegThumbnailUrl: String?,
    val webpFullUrl: String?,
    val webpThumbnailUrl: String?,
    val videoUrl: String?
)
