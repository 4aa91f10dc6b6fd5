/*
 * Contract for adding several wishlist products to the cart in one request.
 */
package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.WishlistProduct
import com.lansafen.mobile.features.cart_manager.impl.model.AddAllToCartResponse

interface AddAllToShoppingCartRepository {

    /**
     * Item-level problems arrive inside a Success result, not as an Error.
     */
    suspend fun addAllToCart(products: List<WishlistProduct>): DomainResult<AddAllToCartResponse>

}
