/*
 * Writes each text change into the coupon code MutableState, the same holder the submit actions
 * read later.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.MutableState

private class CouponCodeStateUpdate(
    private val couponCodeState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        couponCodeState.value = p1
    }
}
