/*
 * Supplies no-op callbacks for the preview's product-tap handler, which takes an item id, and for
 * its in-stock toggle handler.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistItem

object WishlistPreview3: (String) -> Unit {
    override fun invoke(p1: String) = Unit
}

object WishlistPreview4: (WishlistItem) -> Unit {
    override fun invoke(p1: WishlistItem) = Unit
}
