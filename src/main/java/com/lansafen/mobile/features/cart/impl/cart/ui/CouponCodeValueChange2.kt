/*
 * Passes every new coupon code string straight to onValueChange, leaving the text as is and
 * keeping nothing.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

private class CouponCodeValueChange2(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onValueChange(p1)
    }
}
