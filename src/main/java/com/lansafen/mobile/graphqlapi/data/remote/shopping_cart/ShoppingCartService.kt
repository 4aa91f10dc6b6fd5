package com.lansafen.mobile.graphqlapi.data.remote.shopping_cart

internal interface ShoppingCartService {

    /**
     * customType and customId only work as a pair. If either one is left null, the item is added
     * with no custom option.
     */
    suspend fun addToCart(
        sku: String,
        quantity: Int,
        customType: String? = null,
        customId: Int? = null
    ): RemoteData<AddToCartResponseRemote>

    suspend fun removeFromCart(itemUid: String): RemoteData<RemoveFromCartResponseRemote>

    suspend fun updateCartItem(
        cartId: String,
        itemUid: String,
        quantity: Int,
        hasDiscount: Boolean
    ): RemoteData<UpdateCartItemResponseRemote>

    /**
     * Sends a user id. addPaybackCardNumber sends a card number through the same mutation.
     */
    suspend fun addPaybackCode(pbUserId: String): RemoteData<Boolean>

    suspend fun addPaybackCardNumber(pbCardNumber: String): RemoteData<Boolean>

    suspend fun removePaybackCode(): RemoteData<Boolean>

    suspend fun applyCouponCode(couponCode: String): RemoteData<Boolean>

    suspend fun cancelCouponByCode(couponCode: String): RemoteData<Boolean>

    suspend fun addPaybackCoupon(couponId: String): RemoteData<Boolean>

    suspend fun removePaybackCoupon(couponId: String): RemoteData<Boolean>

    suspend fun addAllToCart(products: ArrayList<WishlistProductRemote>): RemoteData<AddAllToCartResponseRemote>
}
