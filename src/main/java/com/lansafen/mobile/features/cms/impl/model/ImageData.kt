package com.lansafen.mobile.features.cms.impl.model

/**
 * width and height are the image's own pixel size, used for its aspect ratio.
 */
data class ImageData(
    val url: String,
    val width: Int,
    val height: Int,
)
