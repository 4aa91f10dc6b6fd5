/*
 * Content reducer that puts the checkout's add-to-cart button into its progress state, copying
 * both the content and the checkout rather than changing them in place.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object ShowAddToCartProgress : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(content: ProductDetailsState.Content): ProductDetailsState.Content {
        return content.copy(
            checkout = content.checkout.copy(addToCartButtonState = ButtonState.Progress)
        )
    }
}
