/*
 * Sealed event type whose one event carries a category id for search.
 */
package com.lansafen.mobile.features.discover.impl.model

sealed interface DiscoverEvent {

    data class ShowCategorySearch(
        val categoryId: Int,
    ) : DiscoverEvent

}
