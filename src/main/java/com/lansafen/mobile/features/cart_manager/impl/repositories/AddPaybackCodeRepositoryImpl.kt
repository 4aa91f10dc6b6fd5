/*
 * Passes a payback number to the cart service and turns its network result into the matching
 * domain result, keeping the exception or the reply unchanged.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.AddPaybackResponseRemote
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class AddPaybackCodeRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
): AddPaybackCodeRepository {

    override suspend fun addPaybackNumber(paybackNumber: String): DomainResult<AddPaybackResponseRemote> {
        // The number is forwarded as given, with no trimming or format check in this layer.
        return when(val res = shoppingCartService.addPaybackCardNumber(paybackNumber)){
            is NetworkResult.Cancelled -> DomainResult.Cancelled(res.exception)
            is NetworkResult.Error -> DomainResult.Error(res.exception)
            is NetworkResult.Success -> DomainResult.Success(res.data)
        }
    }
}
