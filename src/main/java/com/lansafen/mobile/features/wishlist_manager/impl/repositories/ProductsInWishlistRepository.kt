/*
 * Contract for loading the current wishlist contents as domain products, wrapped in a domain
 * result.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist

internal interface ProductsInWishlistRepository {
    suspend fun getProductsInWishlistRepository(): DomainResult<List<ProductInWishlist>>
}
