/*
 * Builds a ShoppingCartServiceImpl for Koin from the calling scope. It supplies one Apollo client
 * and ten response mappers that cover cart items, coupons, Payback codes and Payback coupons.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingCartServiceFactory: (Scope, ParametersHolder) -> ShoppingCartServiceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ShoppingCartServiceImpl(
        apolloClient = scope.get(),
        addToCartResponseMapper = scope.get(),
        addAllToCartResponseMapper = scope.get(),
        removeFromCartResponseMapper = scope.get(),
        updateCartItemResponseMapper = scope.get(),
        applyCouponResponseMapper = scope.get(),
        cancelCouponResponseMapper = scope.get(),
        addPaybackCodeResponseMapper = scope.get(),
        removePaybackCodeResponseMapper = scope.get(),
        addPaybackCouponResponseMapper = scope.get(),
        removePaybackCouponResponseMapper = scope.get(),
    )
}
