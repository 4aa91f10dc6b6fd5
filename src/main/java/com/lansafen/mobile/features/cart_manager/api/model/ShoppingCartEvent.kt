/*
 * Defines every outcome a cart operation can report: adding one product or many, removing,
 * updating, loading the cart, counting items, and applying or cancelling a coupon. Most operations
 * have a Success and a Failure case. Every failure except UpdateCartItemFailure carries a nullable
 * DataSourceException.
 */
package com.lansafen.mobile.features.cart_manager.api.model

import com.lansafen.mobile.common.utils.state.DataSourceException

/**
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch.
 */
sealed interface ShoppingCartEvent {
    data class AddProductSuccess(
        val productSku: String,
        val leftBeforeFreeShipment: Double?
    ) : ShoppingCartEvent

    data class AddProductFailure(
        val productSku: String,
        val exception: DataSourceException?
    ) : ShoppingCartEvent

    /**
     * Even this success case carries a list of per-item errors, next to the isCompleteSuccess
     * flag.
     */
    data class AddAllToCartSuccess(
        val isCompleteSuccess: Boolean,
        val errors: List<AddAllToCartError>
    ) : ShoppingCartEvent

    data class AddAllToCartFailure(val exception: DataSourceException?) : ShoppingCartEvent

    data class RemoveProductSuccess(val cartItemId: String) : ShoppingCartEvent

    data class RemoveProductFailure(
        val cartItemId: String,
        val exception: DataSourceException?
    ) : ShoppingCartEvent

    data class UpdateCartItemSuccess(val cartItem: UpdateCartItemModel) : ShoppingCartEvent
    data class UpdateCartItemFailure(val cartItemId: String) : ShoppingCartEvent
    data class GetCartSuccess(val cart: CartModel) : ShoppingCartEvent
    data class GetCartFailure(val exception: DataSourceException?) : ShoppingCartEvent
    data class CartItemsCountUpdated(val itemsCount: Int) : ShoppingCartEvent
    data class ApplyCouponSuccess(val code: String) : ShoppingCartEvent
    data class ApplyCouponFailure(val exception: DataSourceException?) : ShoppingCartEvent
    /**
     * Cancelling a coupon carries no payload, so one shared object serves as the event.
     */
    data object CancelCouponSuccess : ShoppingCartEvent
    data class CancelCouponFailure(val exception: DataSourceException?) : ShoppingCartEvent
}
