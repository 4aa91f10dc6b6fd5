/*
 * Returns OrderDetailsItemKey's result for the item at an index, so each valid index gives null.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

class OrderDetailsItems(
    val items: List<Any?>
) : Function1<Int, Any?> {
    val keyFunction: Function1<Any?, Any?> = OrderDetailsItemKey

    override fun invoke(index: Int): Any? {
        val it = this.items.get(index)
        return this.keyFunction.invoke(it)
    }
}
