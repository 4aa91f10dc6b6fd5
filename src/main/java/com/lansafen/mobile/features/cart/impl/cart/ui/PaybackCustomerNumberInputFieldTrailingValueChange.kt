/*
 * Passes each new text value unchanged to the wrapped onValueChange callback.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

private class PaybackCustomerNumberInputFieldTrailingValueChange(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange.invoke(value)
    }
}
