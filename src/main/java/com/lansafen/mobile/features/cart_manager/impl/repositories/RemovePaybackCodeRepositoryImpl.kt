/*
 * Asks ShoppingCartService to drop the payback code and converts its NetworkResult into the
 * same-named DomainResult case, carrying the Boolean or exception over untouched.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class RemovePaybackCodeRepositoryImpl(
    private val shoppingCartService: ShoppingCartService,
) : RemovePaybackCodeRepository {
    override suspend fun removePaybackNumber(): DomainResult<Boolean> {
        // Cancellation stays distinct from Error, so callers can tell an aborted call from a
        // failed one.
        return when (val result = shoppingCartService.removePaybackCode()) {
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
