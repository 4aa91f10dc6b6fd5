/*
 * Every call, whatever the index, throws NullPointerException instead of returning an item.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

class OrderDetailsItemContent : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
