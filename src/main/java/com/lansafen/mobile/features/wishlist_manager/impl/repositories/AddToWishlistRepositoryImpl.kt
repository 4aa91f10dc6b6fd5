/*
 * Adds a product to the wishlist through the remote wishlist service and translates its network
 * result into a domain result.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.WishlistService

internal data class AddToWishlistRepositoryImpl(private val wishlistService: WishlistService) :
    AddToWishlistRepository {
    override suspend fun addToWishlist(productSku: String): DomainResult<Boolean> {
        // Each network outcome maps to its domain counterpart: success passes the Boolean data
        // through, while error and cancellation carry their exception unchanged.
        return when (val result = wishlistService.addToWishlist(productSku)) {
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Success -> DomainResult.Success(result.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
