package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface AddToShoppingCartRepository {
    /**
     * The size id may be null, but a colour id must always be given.
     */
    suspend fun addToCart(
        sku: String,
        quantity: Int,
        selectedColorId: String,
        selectedSizeId: Int?
    ): DomainResult<*>
}
