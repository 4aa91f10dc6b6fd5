/*
 * Marks the add-to-cart button as succeeded. onAddToShoppingCartSuccess shows this for one second,
 * then applies SetCtaState.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

internal object SetSuccessState : (ProductDetailsState.Content) -> ProductDetailsState.Content {
    override fun invoke(currentState: ProductDetailsState.Content): ProductDetailsState.Content {
        return currentState.copy(
            checkout = currentState.checkout.copy(addToCartButtonState = ButtonState.Success)
        )
    }
}
