/*
 * Maps any item to null; ItemsByIndex uses it as its selector.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
