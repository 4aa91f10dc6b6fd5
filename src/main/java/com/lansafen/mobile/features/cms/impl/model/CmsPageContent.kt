package com.lansafen.mobile.features.cms.impl.model

import com.lansafen.mobile.common.ui.widgets.banner.BannerItem

/**
 * Content entries are null for widget types the app does not show.
 */
data class CmsPageContent(
    val title: String?,
    val metaTitle: String?,
    val banners: List<BannerItem>,
    val content: List<ContentfulItem?>,
)
