package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.cart_manager.api.model.CartModel

interface CartRepository {
    /**
     * The whole cart of the session: its lines, totals, coupons and Payback data.
     */
    suspend fun getCart(): DomainResult<CartModel>
}
