/*
 * Clears the full-screen viewer's selected URL but keeps its on or off mode and the rest of the
 * content untouched.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

internal object ResetSelectedItemUrlUpdate : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content) = content.copy(
        pictureFullScreen = content.pictureFullScreen.copy(
            selectedItemUrl = null,
        )
    )
}
