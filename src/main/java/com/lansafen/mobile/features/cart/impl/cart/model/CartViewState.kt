/*
 * The cart screen is always in one of these four states. Only Content carries data, which
 * CartViewModel builds from the loaded cart, and the screen draws Empty and Error alike.
 */
package com.lansafen.mobile.features.cart.impl.cart.model

/**
 * What the cart screen shows.
 */
sealed interface CartViewState {
    data object Loading : CartViewState

    data object Empty : CartViewState

    data class Content(
        val items: List<CartItem>,
        val itemsCount: Int,
        val summary: List<CartSummaryItem>,
        val totalPrice: Double?,
        val leftForFreeShipment: Double,
        val coupons: CouponItem,
        val payback: PaybackItem,
    ) : CartViewState

    data object Error : CartViewState
}
