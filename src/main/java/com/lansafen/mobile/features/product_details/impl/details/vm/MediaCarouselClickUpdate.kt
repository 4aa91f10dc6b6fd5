/*
 * Opens the full-screen picture viewer on the given URL and leaves the rest of the content and the
 * viewer's other fields as they were.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal class MediaCarouselClickUpdate(
    private val url: String,
) : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content) = content.copy(
        pictureFullScreen = content.pictureFullScreen.copy(
            isFullScreenModeOn = true,
            selectedItemUrl = url,
        )
    )
}
