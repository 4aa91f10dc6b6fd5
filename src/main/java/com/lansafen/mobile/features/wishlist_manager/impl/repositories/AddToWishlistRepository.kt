/*
 * Contract for adding a product, identified by SKU, to the wishlist.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

internal interface AddToWishlistRepository {
    suspend fun addToWishlist(productSku: String): DomainResult<Boolean>
}
