/*
 * Forwards every text value, unaltered, to the supplied onValueChange callback.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

private class PaybackCustomerNumberInputFieldValueChange(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange.invoke(value)
    }
}
