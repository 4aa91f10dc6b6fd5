/*
 * Maps any item, null or not, to a null result.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

object OrderDetailsItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
