package com.lansafen.mobile.repositories.api.model

import com.lansafen.mobile.common.ui.widgets.banner.BannerItem

/**
 * Titles may be null. Banners and content are non-null lists, so absence means an empty list.
 * Content entries are null for widget types the app does not show.
 */
data class CmsPageContentRepositoryModel(
    val title: String?,
    val metaTitle: String?,
    val banners: List<BannerItem>,
    val content: List<ContentfulItemRepository?>
)
