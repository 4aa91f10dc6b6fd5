/*
 * Supplies a no-op WishlistItem callback, used as the preview's delete handler.
 */
package com.lansafen.mobile.features.wishlist.impl.wishlist.ui

import com.lansafen.mobile.features.wishlist.impl.wishlist.vm.WishlistItem

object WishlistPreview2: (WishlistItem) -> Unit {
    override fun invoke(p1: WishlistItem) = Unit
}
