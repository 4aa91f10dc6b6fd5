/*
 * Sends wishlist products to the cart service in one request and converts the network outcome to a
 * domain result. Cancellation and errors pass through with their exception, while a successful
 * reply keeps the service's success flag and has each remote error mapped to its domain
 * counterpart.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.AddAllToCartError
import com.lansafen.mobile.features.cart_manager.api.model.WishlistProduct
import com.lansafen.mobile.features.cart_manager.impl.model.AddAllToCartResponse
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.AddAllToCartRemoteError
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.WishlistProductRemote

internal data class AddAllToShoppingCartRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
) : AddAllToShoppingCartRepository {

    override suspend fun addAllToCart(products: List<WishlistProduct>): DomainResult<AddAllToCartResponse> {
        // Only product id and quantity are sent, and an empty list still makes the call.
        val remoteProducts = products.map {
            WishlistProductRemote(it.productId, it.qty)
        }
        return when (val res = shoppingCartService.addAllToCart(remoteProducts)) {
            is NetworkResult.Cancelled -> DomainResult.Cancelled(res.exception)
            is NetworkResult.Error -> DomainResult.Error(res.exception)
            is NetworkResult.Success -> {
                // The when is used as a value with no else branch, so a new remote error kind will
                // not compile until it is mapped here.
                val errors = res.data.errors.map { error ->
                    when (error) {
                        AddAllToCartRemoteError.ConfigurableProductIn -> AddAllToCartError.ConfigurableProductIn
                        AddAllToCartRemoteError.GenericRemoteError -> AddAllToCartError.GenericRemoteError
                        AddAllToCartRemoteError.MaxQtyReached -> AddAllToCartError.MaxQtyReached
                        AddAllToCartRemoteError.OutOfStock -> AddAllToCartError.OutOfStock
                    }
                }
                // Success here means the call completed, and the reply's own success flag and
                // error list decide the real outcome.
                DomainResult.Success(AddAllToCartResponse(errors, res.data.success))
            }
        }
    }

}
