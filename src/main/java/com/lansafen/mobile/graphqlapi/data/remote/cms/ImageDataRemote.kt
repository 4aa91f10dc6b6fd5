/*
 * Holds an image's URL together with its integer width and height.
 */
package com.lansafen.mobile.graphqlapi.data.remote.cms

data class ImageDataRemote(
    val url: String,
    val width: Int,
    val height: Int
)
