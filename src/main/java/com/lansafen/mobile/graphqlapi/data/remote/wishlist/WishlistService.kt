/*
 * Suspending add and remove of a product in the wishlist by its id; each call answers with a
 * Boolean inside a NetworkResult.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface WishlistService {
    suspend fun addToWishlist(productId: String): NetworkResult<Boolean>

    suspend fun removeFromWishlist(productId: String): NetworkResult<Boolean>
}
