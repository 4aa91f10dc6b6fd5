/*
 * Adds an item to the cart through the shopping cart service. The service's network result becomes
 * a domain result, with one branch per outcome.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class AddToShoppingCartRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
) : AddToShoppingCartRepository {

    /**
     * All four arguments reach the service unchanged, so the pairing rule for customType and
     * customId is applied further down. Any exception thrown by the service is not caught here.
     */
    override suspend fun addToCart(
        sku: String,
        quantity: Int,
        customType: String?,
        customId: Int?
    ) = when (
        val networkResult = shoppingCartService.addToCart(
            sku = sku,
            quantity = quantity,
            customType = customType,
            customId = customId
        )
    ) {
        is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
        is NetworkResult.Success -> DomainResult.Success(networkResult.data)
        is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
    }
}
