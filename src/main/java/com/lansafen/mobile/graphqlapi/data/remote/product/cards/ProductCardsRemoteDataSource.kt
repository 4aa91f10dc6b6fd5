/*
 * Declares the suspending fetch of product cards for a list of SKUs.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.cards

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProductCardsRemoteDataSource {
    suspend fun fetchProductCards(skus: List<String>): NetworkResult<List<ProductCardRemote>>
}
