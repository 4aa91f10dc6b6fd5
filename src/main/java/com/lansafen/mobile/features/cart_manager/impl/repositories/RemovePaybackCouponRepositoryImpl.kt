/*
 * Passes the coupon code straight to ShoppingCartService.removePaybackCoupon and converts the
 * NetworkResult into the matching DomainResult case, with no check of the code here.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class RemovePaybackCouponRepositoryImpl(
    private val shoppingCartService: ShoppingCartService,
) : RemovePaybackCouponRepository {
    override suspend fun removePaybackCoupon(
        code: String
    ): DomainResult<Boolean> {
        // An empty or unknown code is not filtered, and whatever the service returns for it is
        // wrapped as is.
        return when (val result = shoppingCartService.removePaybackCoupon(code)) {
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
