/*
 * Bundles one wishlist product with its button states, subscription data and update flag as a list
 * row.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.list.ABListItem
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist

/**
 * isDeleted is declared by ABListItem; the other fields hold row state.
 */
data class WishlistItem(
    val data: ProductInWishlist,
    val addToCartBtnState: ButtonState,
    val removeFromWishlistBtnState: ButtonState,
    val inStockSubscription: InStockSubscriptionData,
    val isBeingUpdated: Boolean,
    override val isDeleted: Boolean,
) : ABListItem
