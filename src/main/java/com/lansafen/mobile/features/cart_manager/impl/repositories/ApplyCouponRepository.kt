package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface ApplyCouponRepository {
    /**
     * Success carries whether the shop accepted the code.
     */
    suspend fun applyCoupon(couponCode: String): DomainResult<Boolean>
}
