/*
 * Declares the suspending fetch of recommended products for one product id, returned as product
 * cards.
 */
package com.lansafen.mobile.graphqlapi.data.remote.product.recommendations

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardRemote

interface ProductRecommendationsRemoteDataSource {
    suspend fun fetchRecommendations(productId: String): NetworkResult<List<ProductCardRemote>>
}
