package com.lansafen.mobile.features.cart_manager.api

import com.lansafen.mobile.features.cart_manager.api.model.AddAllToCartError
import com.lansafen.mobile.features.cart_manager.api.model.CartModel
import kotlinx.coroutines.flow.Flow

/**
 * Suspend calls return Either, with the error type first and the result second.
 */
interface ShoppingCartManager {

    fun observeCart(): Flow<CartModel>

    suspend fun refreshCart(): Either<CartError, Unit>

    suspend fun addToCart(
        sku: String,
        productId: String,
        qty: Int,
        hasOptions: Boolean
    ): Either<AddToCartError, Unit>

    suspend fun addAllToCart(items: List<ShoppingCartProductModel>): Either<AddAllToCartError, Unit>

    /**
     * This call neither suspends nor returns anything, so the caller gets no result from it.
     */
    fun updateCartItem(quantity: Int, product: ShoppingCartProductModel)

    suspend fun removeCartItem(id: String): Either<CartError, Unit>

    suspend fun applyCoupon(code: String): Either<CartError, Unit>

    suspend fun removeCoupon(code: String): Either<CartError, Unit>

    suspend fun checkStock(sku: String): Either<AddToCartError, Pair<String, Boolean>>

    suspend fun getCouponDetails(couponId: String): Either<CartError, CouponsModel>

    fun updateItemOptions(itemId: String, product: ShoppingCartProductModel)

    fun clearCart()

    fun setPaybackNumber(paybackNumber: String)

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
