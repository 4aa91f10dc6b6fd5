/*
 * Sends a coupon code through the shopping cart service. The network outcome is rewrapped as a
 * domain outcome that carries the same acceptance flag or exception.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

internal data class ApplyCouponRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
) : ApplyCouponRepository {
    /**
     * The when has no else branch, so it must stay exhaustive over every NetworkResult subtype.
     */
    override suspend fun applyCoupon(couponCode: String) =
        when (val networkResult = shoppingCartService.applyCouponCode(couponCode)) {
            is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
            is NetworkResult.Success -> DomainResult.Success(networkResult.data)
            is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
        }
}
