/*
 * Passes a payback coupon to the cart service and converts its network result into the domain
 * result of the same kind, carrying the exception or reply through as is.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.AddPaybackCouponResponseRemote
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class AddPaybackCouponRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
): AddPaybackCouponRepository {

    override suspend fun addPaybackCoupon(coupon: String): DomainResult<AddPaybackCouponResponseRemote> {
        // Cancellation stays distinct from Error, so callers can handle an aborted request
        // differently from a failed one.
        return when(val res = shoppingCartService.addPaybackCoupon(coupon)){
            is NetworkResult.Cancelled -> DomainResult.Cancelled(res.exception)
            is NetworkResult.Error -> DomainResult.Error(res.exception)
            is NetworkResult.Success -> DomainResult.Success(res.data)
        }
    }
}
