/*
 * Returns the add-to-cart button to its call-to-action state after a failed attempt. It touches no
 * other checkout field.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object SetCtaFailure : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        return currentState.copy(
            checkout = currentState.checkout.copy(addToCartButtonState = ButtonState.Cta)
        )
    }
}
