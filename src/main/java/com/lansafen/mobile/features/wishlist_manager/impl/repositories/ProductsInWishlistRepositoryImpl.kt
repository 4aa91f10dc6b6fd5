/*
 * Fetches wishlist products from the remote data source and converts each into the API model,
 * mapping network success, error and cancellation to domain results.
 */
package com.lansafen.mobile.features.wishlist_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.wishlist_manager.api.model.ProductInWishlist
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ProductsInWishlistRemoteDataSource

internal data class ProductsInWishlistRepositoryImpl(private val remoteDataSource: ProductsInWishlistRemoteDataSource) :
    ProductsInWishlistRepository {
    override suspend fun getProductsInWishlistRepository(): DomainResult<List<ProductInWishlist>> {
        // Only success is transformed; failures pass their exception through.
        return when (val result = remoteDataSource.fetchProductsInWishlist()) {
            is NetworkResult.Success -> {
                // map keeps the source order, and an empty remote list yields a successful empty
                // list rather than an error.
                val products = result.data.map {
                    // Fields are copied across unchanged except exPrice: with exPrice 5.99 and
                    // currentPrice 4.99 the old price is kept, while 4.99 and 4.99 give null.
                    ProductInWishlist(
                        id = it.id,
                        sku = it.sku,
                        name = it.name,
                        normPrice = it.normPrice,
                        content = it.content,
                        brand = it.brand,
                        // An old price equal to the current one is not shown
                        exPrice = it.exPrice.let { price ->  if (price == it.currentPrice) null else price },
                        currentPrice = it.currentPrice,
                        isInStock = it.isInStock,
                        imageUrl = it.imageUrl
                    )
                }
                DomainResult.Success(products)
            }
            is NetworkResult.Error -> DomainResult.Error(result.exception)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(result.exception)
        }
    }
}
