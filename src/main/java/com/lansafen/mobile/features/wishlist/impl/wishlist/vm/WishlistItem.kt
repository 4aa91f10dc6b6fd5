package com.lansafen.mobile.features.wishlist.impl.wishlist.vm

import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.ui.widgets.list.ABListItem
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist

data class WishlistItem(
    val data: ProductInWishlist,
    val addToCartBtnState: ButtonState,
    val removeFromWishlistBtnState: ButtonState,
    val inStockSubscription: InStockSubscriptionData,
    val isBeingUpdated: Boolean,
    private val isDeleted: Boolean,
) : ABListItem {
    /**
     * The private isDeleted flag is exposed only through this ABListItem override, not as a public
     * property.
     */
    override fun isDeleted(): Boolean = isDeleted
}
