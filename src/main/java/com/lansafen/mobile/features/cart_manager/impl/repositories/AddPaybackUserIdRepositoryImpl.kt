/*
 * Turns the result of submitting a Payback code to the shopping cart service into a domain result.
 * Each network outcome maps to the matching domain outcome, with its data or exception unchanged.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class AddPaybackUserIdRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
) : AddPaybackUserIdRepository {
    /**
     * There is no else branch, so a new NetworkResult subtype stops this from compiling until it
     * is mapped here.
     */
    override suspend fun addPaybackUserId(code: String) = when (val networkResult = shoppingCartService.addPaybackCode(code)) {
        is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
        is NetworkResult.Success -> DomainResult.Success(networkResult.data)
        is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
    }
}
