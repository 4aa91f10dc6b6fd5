/*
 * Forwards each changed coupon code string unchanged to onValueChange, with no filtering or state
 * of its own.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

private class CouponCodeValueChange1(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onValueChange(p1)
    }
}
