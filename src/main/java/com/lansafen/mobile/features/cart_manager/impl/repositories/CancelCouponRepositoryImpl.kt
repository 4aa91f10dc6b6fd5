/*
 * Removes a coupon by its code through the shopping cart service. Success data, errors and
 * cancellations pass on as their domain counterparts.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService

/**
 * As a data class, two instances are equal exactly when they hold equal services.
 */
internal data class CancelCouponRepositoryImpl(
    private val shoppingCartService: ShoppingCartService
) : CancelCouponRepository {
    override suspend fun cancelCouponByCode(couponCode: String) = when (val networkResult = shoppingCartService.cancelCouponByCode(couponCode)) {
        is NetworkResult.Error -> DomainResult.Error(networkResult.exception)
        is NetworkResult.Success -> DomainResult.Success(networkResult.data)
        is NetworkResult.Cancelled -> DomainResult.Cancelled(networkResult.exception)
    }
}
