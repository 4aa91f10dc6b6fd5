/*
 * Maps any value to null; TracksByIndex uses it for track rows.
 */
package com.lansafen.mobile.features.orders.impl.ui.order_details

internal object NullTrackKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
