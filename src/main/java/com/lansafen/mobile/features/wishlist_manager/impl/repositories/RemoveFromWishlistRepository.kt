/*
 * Contract for removing a product, identified by SKU, from the wishlist.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

internal interface RemoveFromWishlistRepository {
    suspend fun removeFromWishlist(productSku: String): DomainResult<Boolean>
}
