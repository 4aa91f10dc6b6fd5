package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

interface CancelCouponRepository {
    /**
     * The coupon is identified by its code; Success carries whether the shop removed it.
     */
    suspend fun cancelCouponByCode(couponCode: String): DomainResult<Boolean>
}
