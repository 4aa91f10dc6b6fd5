/*
 * A banner image with its width, height and optional tap target.
 */
package com.lansafen.mobile.features.search.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.Target

data class SearchCategoryBanner(
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val target: Target?,
)
