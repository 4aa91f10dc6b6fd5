package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface AddToShoppingCartRepository {
    /**
     * customType and customId only work as a pair; with either one null the item is added with no
     * custom option.
     */
    suspend fun addToCart(
        sku: String,
        quantity: Int,
        customType: String?,
        customId: Int?
    ): DomainResult<Boolean>
}
