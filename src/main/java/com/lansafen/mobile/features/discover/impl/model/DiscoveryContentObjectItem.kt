package com.lansafen.mobile.features.discover.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.Target
import com.lansafen.mobile.common.ui.widgets.carousel.SmallCarouselItem
import kotlinx.collections.immutable.ImmutableList

sealed interface DiscoveryContentObjectItem {

    /**
     * Same fields as ContentfulItem.Category, with its items as carousel items in a
     * read-only list.
     */
    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: ImmutableList<SmallCarouselItem>,
    ) : DiscoveryContentObjectItem

}
