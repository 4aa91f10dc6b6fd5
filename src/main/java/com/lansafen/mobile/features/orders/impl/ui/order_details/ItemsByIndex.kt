package com.lansafen.mobile.features.orders.impl.ui.order_details

// Content type of a list item, looked up by its index.
internal class ItemsByIndex<T>(
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * Every item maps to null, so all entries share one content type.
     */
    private val keySelector: (T) -> Any? = NullItemKey

    override fun invoke(index: Int): Any? = keySelector(items[index])
}
