/*
 * Holds an image URL together with its width and height.
 */
package com.lansafen.mobile.repositories.api.model

data class ImageDataRepository(
    val url: String,
    val width: Int,
    val height: Int
)
