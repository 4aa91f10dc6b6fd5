package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface CartItemsCountRepository {
    /**
     * Success carries the number of items in the cart.
     */
    suspend fun getCartItemsCount(): DomainResult<Int>
}
