/*
 * Wraps onClick in a separate no-argument function object that calls it once per invocation.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

private class PaybackCodeRowClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
