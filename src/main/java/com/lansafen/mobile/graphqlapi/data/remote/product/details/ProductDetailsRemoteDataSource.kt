package com.lansafen.mobile.graphqlapi.data.remote.product.details

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

interface ProductDetailsRemoteDataSource {
    /**
     * Returns the mapped model for the given product id, or null when the server has none.
     */
    suspend fun fetchProductDetails(productId: String): NetworkResult<ProductDetailsRemote?>
}
