package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface CancelCouponRepository {
    /**
     * The coupon is identified by its code, and the result payload is untyped.
     */
    suspend fun cancelCouponByCode(couponCode: String): DomainResult<*>
}
