/*
 * Puts the add-to-cart button back to call-to-action. onAddToShoppingCartSuccess applies it one
 * second after SetSuccessState.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object SetCtaState : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        return currentState.copy(
            checkout = currentState.checkout.copy(addToCartButtonState = ButtonState.Cta)
        )
    }
}
