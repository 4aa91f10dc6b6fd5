/*
 * Stores each edited customer number in the shared MutableState that the customer number submit
 * actions read.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.MutableState

private class CustomerNumberStateUpdate(
    private val customerNumberState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        customerNumberState.value = p1
    }
}
