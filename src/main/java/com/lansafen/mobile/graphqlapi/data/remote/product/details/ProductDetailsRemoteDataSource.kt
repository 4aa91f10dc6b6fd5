package com.lansafen.mobile.graphqlapi.data.remote.product.details

interface ProductDetailsRemoteDataSource {
    /**
     * Returns a non-null mapped model for the given product id.
     */
    suspend fun fetchProductDetails(productId: String): ProductDetailsRemote
}
