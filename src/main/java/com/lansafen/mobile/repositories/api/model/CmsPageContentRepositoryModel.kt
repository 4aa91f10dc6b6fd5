package com.lansafen.mobile.repositories.api.model

/**
 * Titles may be null. Banners and content are non-null lists, so absence means an empty list.
 */
data class CmsPageContentRepositoryModel(
    val title: String?,
    val metaTitle: String?,
    val banners: List<ModuleBannerRepositoryModel>,
    val content: List<MarkdownModuleRepositoryModel>
)
