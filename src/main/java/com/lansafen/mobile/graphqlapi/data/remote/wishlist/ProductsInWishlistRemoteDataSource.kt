/*
 * Suspending fetch of the wishlist's products, returned as a NetworkResult that holds a list of
 * ProductInWishlistRemote.
 */
package com.lansafen.mobile.graphqlapi.data.remote.wishlist

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProductsInWishlistRemoteDataSource {
    suspend fun fetchProductsInWishlist(): NetworkResult<List<ProductInWishlistRemote>>
}
