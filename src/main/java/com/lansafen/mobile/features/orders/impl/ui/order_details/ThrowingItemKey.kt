/*
 * Index-to-key function that throws NullPointerException on every call, whatever the index.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

internal class ThrowingItemKey : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
