/*
 * Forwards a cart-entry removal to ShoppingCartService and converts its NetworkResult into the
 * matching DomainResult case, copying the Boolean or exception across as is.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class RemoveFromShoppingCartRepositoryImpl(
    private val shoppingCartService: ShoppingCartService,
) : RemoveFromShoppingCartRepository {
    override suspend fun removeFromCart(oneItemId: String): DomainResult<Boolean> {
        // This when has no else branch, so a new NetworkResult subtype would stop this compiling
        // until it gets a branch.
        return when (val result = shoppingCartService.removeFromCart(oneItemId)) {
            is NetworkResult.Cancelled -> {
                DomainResult.Cancelled(result.exception)
            }

            is NetworkResult.Error -> {
                DomainResult.Error(result.exception)
            }

            is NetworkResult.Success -> {
                DomainResult.Success(result.data)
            }
        }
    }
}
