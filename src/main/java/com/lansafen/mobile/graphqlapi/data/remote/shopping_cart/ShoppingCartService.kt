/*
 * Declares the cart operations the remote layer exposes, each a suspend call that returns a
 * NetworkResult. The cart-item, coupon and Payback calls return a Boolean or a small response
 * type. addAllToCart takes wishlist products in bulk.
 */
package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

import com.lansafen.mobile.graphqlapi.data.remote.base.NetworkResult

internal interface ShoppingCartService {

    /**
     * customType and customId default to null, so callers may leave them out; the implementation
     * sends custom options only when both are given.
     */
    suspend fun addToCart(
        sku: String,
        quantity: Int,
        customType: String? = null,
        customId: Int? = null
    ): NetworkResult<Boolean>

    suspend fun removeFromCart(itemUid: String): NetworkResult<Boolean>

    suspend fun updateCartItem(
        cartId: String,
        itemUid: String,
        quantity: Int,
        hasDiscount: Boolean
    ): NetworkResult<UpdateCartItemResponseRemote?>

    suspend fun addPaybackCode(pbUserId: String): NetworkResult<AddPaybackResponseRemote>

    suspend fun addPaybackCardNumber(pbCardNumber: String): NetworkResult<AddPaybackResponseRemote>

    suspend fun removePaybackCode(): NetworkResult<Boolean>

    suspend fun applyCouponCode(couponCode: String): NetworkResult<Boolean>

    suspend fun cancelCouponByCode(couponCode: String): NetworkResult<Boolean>

    suspend fun addPaybackCoupon(couponId: String): NetworkResult<AddPaybackCouponResponseRemote>

    suspend fun removePaybackCoupon(couponId: String): NetworkResult<Boolean>

    suspend fun addAllToCart(products: List<WishlistProductRemote>): NetworkResult<AddAllToCartResponseRemote>
}
