package com.lansafen.mobile.features.discover.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.Target
import kotlinx.collections.immutable.ImmutableList

sealed interface DiscoveryContentObjectItem {

    /**
     * Same fields as ContentfulItem.Category, but the items cannot be changed through this
     * read-only list.
     */
    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: ImmutableList<ContentfulItem.Category.Item>,
    ) : DiscoveryContentObjectItem

}
