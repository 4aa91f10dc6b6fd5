package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface CartItemsCountRepository {
    /**
     * The count arrives as untyped Success data, which callers must unwrap.
     */
    suspend fun getCartItemsCount(): DomainResult<*>
}
