/*
 * Turns the outcome of a wishlist-removal network call into the domain result type that feature
 * code consumes.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.WishlistService

internal data class RemoveFromWishlistRepositoryImpl(
    private val wishlistService: WishlistService,
) : RemoveFromWishlistRepository {
    /**
     * The Boolean inside a success is whatever the wishlist service reported and is passed through
     * unchanged.
     */
    override suspend fun removeFromWishlist(productId: String): DomainResult<Boolean> {
        // Each NetworkResult variant maps one-to-one onto the DomainResult variant of the same
        // name. Error and Cancelled keep their exception. The when has no else branch, so any new
        // NetworkResult subtype needs a branch here.
        val result = when (val networkResult = wishlistService.removeFromWishlist(productId = productId)) {
            is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
            is NetworkResult.Success -> DomainResult.Success(networkResult.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
        }
        return result
    }
}
