package com.lansafen.mobile.features.cart_manager.api

import com.lansafen.mobile.features.cart_manager.api.model.ShoppingCartEvent
import com.lansafen.mobile.features.cart_manager.api.model.WishlistProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Results reach the callers as ShoppingCartEvents (observeCart), except for the Payback calls,
 * which return a Result.
 */
interface ShoppingCartManager {

    val events: SharedFlow<ShoppingCartEvent>

    fun observeCart(): Flow<ShoppingCartEvent> = events

    fun refreshCart()

    /**
     * The one way to add a product; it returns at once and reports through the events.
     */
    fun addToCart(quantity: Int, product: ShoppingCartProductModel)

    suspend fun addAllToCart(products: List<WishlistProduct>)

    /**
     * replaceItems is sent as the free-item flag of the line.
     */
    suspend fun updateCartItem(cartItemId: String, sku: String, qty: Int, replaceItems: Boolean)

    fun removeFromCart(cartItemId: String, product: ShoppingCartProductModel)

    suspend fun applyCoupon(code: String)

    suspend fun cancelCouponByCode(couponCode: String)

    suspend fun addPaybackNumber(number: String): Result<Unit>

    suspend fun removePaybackNumber(): Result<Unit>

    suspend fun addPaybackCoupon(couponCode: String): Result<Unit>

    suspend fun removePaybackCoupon(couponCode: String): Result<Unit>

    fun clearCart()

    fun setPaybackNumber(number: String)

    /**
     * Both custom option fields default to null, so callers can leave them out.
     */
    data class ShoppingCartProductModel(
        val sku: String,
        val price: Double,
        val name: String,
        val category: String,
        val brand: String,
        val customOptionId: String? = null,
        val customOptionValueId: Int? = null,
    )
}
