/*
 * Media is an image or a video; both share thumbnailUrl, and only videos add a videoId.
 */
package com.lansafen.mobile.repositories.api.model

sealed interface ProductMediaRepository {
    val thumbnailUrl: String

    data class Image(
        override val thumbnailUrl: String
    ) : ProductMediaRepository

    data class Video(
        override val thumbnailUrl: String,
        val videoId: String
    ) : ProductMediaRepository
}
