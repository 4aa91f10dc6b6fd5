/*
 * Holds the add-to-cart button state and the wishlist flag for checkout.
 */
package com.lansafen.mobile.features.product_details.impl.details.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class Checkout(
    val addToCartButtonState: ButtonState,
    val isInWishlist: Boolean
)
