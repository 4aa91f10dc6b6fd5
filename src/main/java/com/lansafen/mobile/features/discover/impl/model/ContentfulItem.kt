/*
 * Sealed content type whose one variant is a labelled category with an optional target and image
 * items, each with an optional name and target.
 */
package com.lansafen.mobile.features.discover.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.Target

sealed interface ContentfulItem {

    data class Category(
        val categoryLabel: String,
        val targetLabel: String?,
        val target: Target?,
        val items: List<Item>,
    ) : ContentfulItem {
        data class Item(
            val imageUrl: String,
            val name: String?,
            val target: Target?,
        )
    }

}
