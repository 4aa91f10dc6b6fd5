package com.lansafen.mobile.features.cart_manager.impl.repositories

import com.lansafen.mobile.common.utils.state.DomainResult

/**
 * Removes the payback coupon identified by code. Success carries whether the shop removed it.
 */
interface RemovePaybackCouponRepository {
    suspend fun removePaybackCoupon(code: String): DomainResult<Boolean>
}
