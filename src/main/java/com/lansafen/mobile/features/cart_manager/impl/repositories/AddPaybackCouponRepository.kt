package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface AddPaybackCouponRepository {

    /**
     * The payload is whatever the service returned, so its type is left open.
     */
    suspend fun addPaybackCoupon(coupon: String): DomainResult<Any?>
}
