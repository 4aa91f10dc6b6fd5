/*
 * Wraps a cart entry from the cart manager with flags for its row, and supplies isDeleted as the
 * ABListItem contract requires.
 */
package com.lansafen.mobile.features.cart.impl.cart.model

import com.lansafen.mobile.common.ui.widgets.list.ABListItem
import com.lansafen.mobile.features.cart_manager.api.model.CartItemModel

data class CartItem(
    val data: CartItemModel,
    val shouldShowAddToWishlist: Boolean,
    val isBeingUpdated: Boolean,
    override val isDeleted: Boolean,
) : ABListItem
