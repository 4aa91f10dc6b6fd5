/*
 * A banner image URL with its size and an optional target.
 */
package com.lansafen.mobile.repositories.api.model

import com.lansafen.mobile.common.ui.widgets.banner.Target

data class SearchCategoryRepositoryBanner(
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val target: Target?
)
