/*
 * Holds the flags and button states the card shows for its cart, wishlist and in-stock
 * subscription actions.
 */
package com.lansafen.mobile.features.product_card.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState

data class ProductCardState(
    val isAddToCartAvailable: Boolean,
    val isAddToWishlistAvailable: Boolean,
    val addToProductCartButtonState: ButtonState,
    val isInWishlist: Boolean,
    val inStockSubscription: InStockSubscriptionData,
)
