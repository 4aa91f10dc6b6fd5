/*
 * Mavericks state for the cart screen, which starts in Loading with no refresh running.
 */
package com.lansafen.mobile.features.cart.impl.cart.model

import com.airbnb.mvrx.MavericksState

internal data class CartMavericksState constructor(
    val viewState: CartViewState = CartViewState.Loading,
    val isRefreshing: Boolean = false,
) : MavericksState
