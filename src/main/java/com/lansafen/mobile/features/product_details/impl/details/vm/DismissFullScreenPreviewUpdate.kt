/*
 * Leaves full-screen picture mode and records the preview id it was closed on, keeping the rest of
 * the full-screen state.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal class DismissFullScreenPreviewUpdate(val previewId: String) :
    (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        return currentState.copy(
            pictureFullScreen = currentState.pictureFullScreen.copy(
                isFullScreenModeOn = false,
                previewId = previewId
            )
        )
    }
}
