package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface ApplyCouponRepository {
    /**
     * The star-projected result leaves callers to check the payload type themselves.
     */
    suspend fun applyCoupon(couponCode: String): DomainResult<*>
}
